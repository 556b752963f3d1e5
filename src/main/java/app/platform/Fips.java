package app.platform;

/** Tink's FIPS compatibility check. This app never limits Tink to FIPS-only mode, so every algorithm may be used. */
public final class Fips {
    private static final boolean ONLY_FIPS = false;

    private Fips() {
    }

    public static boolean isCompatible(int algorithmKind) {
        return !ONLY_FIPS;
    }
}
