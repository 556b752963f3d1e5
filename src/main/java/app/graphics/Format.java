package app.graphics;

/** A media format; only named here. */
public class Format {
}
