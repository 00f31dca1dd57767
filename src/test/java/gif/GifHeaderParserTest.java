/*
 * Feeds hand-built GIF byte streams to GifHeaderParser and checks the GifHeader it fills. The
 * checks cover screen size, colour tables, background colour, and each frame's timing, disposal,
 * transparency and interlacing. A short stream or a wrong signature must give status 1. put()
 * appends bytes to a buffer kept per test, and parse() hands them to a fresh parser.
 */
package gif;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifHeaderParserTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Strings are written as their bytes, and each integer as one byte that keeps only its low
     * eight bits.
     */
    private void put(Object... parts) {
        for (Object p : parts) {
            if (p instanceof String) out.writeBytes(((String) p).getBytes());
            else out.write((Integer) p);
        }
    }

    private GifHeader parse(byte[] data) {
        GifHeaderParser parser = new GifHeaderParser();
        // The buffer and header fields are set directly before parseHeader, which skips the
        // parser's own setup; little-endian order matches GIF's two-byte fields.
        parser.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        parser.header = new GifHeader();
        return parser.parseHeader();
    }

    @Test
    public void parsesScreenColourTableAndFrames() {
        // 2x1 screen, global table of 4 colours, background index 1
        put("GIF89a", 2, 0, 1, 0, 0x81, 1, 0, 0, 0, 0, 0x12, 0x34, 0x56, 255, 0, 0, 0, 0, 255);
        put(0x21, 0xFF, 11, "NETSCAPE2.0", 3, 1, 0, 0, 0);
        // frame 1: disposal 2, transparent index 3, delay 5/100 s
        put(0x21, 0xF9, 4, 0x09, 5, 0, 3, 0, 0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x4C, 0x01, 0);
        // frame 2: no delay, interlaced, local table of 2 colours
        put(0x21, 0xF9, 4, 0, 0, 0, 0, 0, 0x2C, 1, 0, 0, 0, 1, 0, 1, 0, 0xC0, 1, 2, 3, 4, 5, 6, 2, 1, 0, 0);
        put(0x3B);
        GifHeader h = parse(out.toByteArray());

        assertEquals(0, h.status);
        assertEquals(2, h.width);
        assertEquals(1, h.height);
        assertEquals(4, h.globalColorTableSize);
        // Colour entries come back as opaque ARGB ints, so the third entry's 255, 0, 0 reads as
        // 0xFFFF0000 and background index 1 gives 0xFF123456.
        assertEquals(0xFFFF0000, h.globalColorTable[2]);
        assertEquals(0xFF123456, h.backgroundColor);
        assertEquals(2, h.frameCount);
        GifFrame first = h.frames.get(0), second = h.frames.get(1);
        // Frame 1's 5 hundredths of a second come back as 50 milliseconds.
        assertEquals(50, first.delay);
        assertEquals(2, first.disposalMethod);
        assertTrue(first.hasTransparency);
        assertEquals(3, first.transparentColorIndex);
        // Frame 2's zero delay is expected to come back as 100.
        assertEquals(100, second.delay);
        assertEquals(1, second.disposalMethod);
        assertTrue(second.interlaced);
        assertEquals(0xFF040506, second.localColorTable[1]);
        assertEquals(1, second.left);
    }

    @Test
    public void truncatedDataIsAFormatError() {
        // the header declares 4 colours, the data ends within the second
        put("GIF89a", 2, 0, 1, 0, 0x81, 1, 0, 0, 0, 0, 0x12);
        GifHeader h = parse(out.toByteArray());
        assertEquals(1, h.status);
        // After a format error the global table is left null, not partly filled.
        assertNull(h.globalColorTable);
        // the data ends within a frame's descriptor
        out.reset();
        put("GIF89a", 2, 0, 1, 0, 0, 0, 0, 0x2C, 0, 0, 0);
        assertEquals(1, parse(out.toByteArray()).status);
    }

    @Test
    public void rejectsOtherSignature() {
        put("PNG89a", 1, 0, 1, 0, 0, 0, 0, 0x3B);
        assertEquals(1, parse(out.toByteArray()).status);
    }
}
