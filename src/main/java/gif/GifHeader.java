package gif;

import java.util.ArrayList;
import java.util.List;

/**
 * What GifHeaderParser reads from a GIF: screen size, global colour table and frames.
 */
public final class GifHeader {
    public int status;
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int backgroundColorIndex;
    public int[] globalColorTable;
    public int backgroundColor;
    public GifFrame currentFrame;
    public int frameCount;
    /**
     * Filled in order of appearance. frameCount is a separate field that this class does not keep
     * in step.
     */
    public final List<GifFrame> frames = new ArrayList<>();
}
