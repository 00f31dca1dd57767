package base;

/**
 * A block of bytes with its kind.
 */
public class DimensionHelper {
    public final int kind;
    public final byte[] bytes;

    public DimensionHelper(int kind, byte[] bytes) {
        this.kind = kind;
        this.bytes = bytes;
    }
}
