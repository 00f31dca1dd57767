package crypto.envelope;

/**
 * A block of bytes with its kind.
 */
public class ByteBlock {
    public final int kind;
    public final byte[] bytes;

    public ByteBlock(int kind, byte[] bytes) {
        this.kind = kind;
        // The array is kept, not copied, so later changes by the caller show here.
        this.bytes = bytes;
    }
}
