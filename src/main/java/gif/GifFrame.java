package gif;

/**
 * One image descriptor of a GIF, with its graphic control values.
 */
public final class GifFrame {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean interlaced;
    /**
     * Null by default. In a GIF, a frame without its own table uses the global one.
     */
    public int[] localColorTable;
    public int bufferPosition;
    public int disposalMethod;
    public boolean hasTransparency;
    public int delay;
    public int transparentColorIndex;
}
