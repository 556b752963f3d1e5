package app.prf;

/** A keyed pseudo-random function (Tink Prf). */
public interface PseudoRandomFunction {
    byte[] compute(byte[] input, int outputLength) throws java.security.GeneralSecurityException;
}
