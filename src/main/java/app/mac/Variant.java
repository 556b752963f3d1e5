package app.mac;

/** Output-prefix variants of Tink's AES-CMAC and HMAC parameters. */
public enum Variant {
    CMAC_TINK, CMAC_CRUNCHY, CMAC_LEGACY, CMAC_NO_PREFIX,
    HMAC_TINK, HMAC_CRUNCHY, HMAC_LEGACY, HMAC_NO_PREFIX
}
