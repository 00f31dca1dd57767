package codec;

/**
 * Encodes preference keys.
 */
public final class KeyCodec {
    /**
     * Returns the key unchanged, so an encoded key equals the plain key.
     */
    public static String encode(String key) {
        return key;
    }
}
