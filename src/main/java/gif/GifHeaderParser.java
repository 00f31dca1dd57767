/*
 * Reads a GIF's logical screen header, then walks its blocks and records one GifFrame per image
 * descriptor without decoding any pixels. parseHeader drives the work through the shared buffer.
 * readByte, readShort, readBlock and readColorTable advance the buffer's position, and when data
 * runs out they set header.status to 1 instead of throwing, so each stage checks hasError before
 * going on. Both buffer and header must be assigned before parseHeader. A graphic control
 * extension creates the GifFrame that the following image descriptor fills in and appends to
 * header.frames.
 */
package gif;

import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    public ByteBuffer buffer;
    /**
     * Holds one data sub-block. Its 256 bytes fit any size a single length byte can announce,
     * which is at most 255.
     */
    public final byte[] block = new byte[256];
    /**
     * Length of the last sub-block read by readBlock; 0 marks the block terminator.
     */
    public int blockSize = 0;
    /**
     * Collects the parse results and the status flag that every read helper sets to 1 on failure.
     */
    public GifHeader header;

    public final boolean hasError() {
        // Any nonzero status counts as an error; the helpers here only ever set 1.
        return this.header.status != 0;
    }

    public final int readByte() {
        try {
            // Masking with 255 maps the signed byte to 0..255, so byte -1 becomes 255. On failure
            // the method returns 0, which callers can tell apart from a real zero only through
            // hasError.
            return this.buffer.get() & 255;
        } catch (Exception unused) {
            this.header.status = 1;
            return 0;
        }
    }

    public final void readBlock() {
        int readByte = readByte();
        this.blockSize = readByte;
        // A leading length of 0 is the terminator and reads nothing more.
        if (readByte > 0) {
            int total = 0;
            try {
                while (total < this.blockSize) {
                    int count = this.blockSize - total;
                    // Asks for all the remaining bytes at once, so the loop body runs once on
                    // success. If fewer than blockSize bytes remain, get throws and copies
                    // nothing.
                    this.buffer.get(this.block, total, count);
                    total += count;
                }
            } catch (Exception e) {
                Log.isLoggable("GifHeaderParser", Log.DEBUG);
                this.header.status = 1;
            }
        }
    }

    public final int[] readColorTable(int ncolors) {
        // Each color takes three bytes in the order red, green, blue, so 2 colors need 6 bytes.
        byte[] rgb = new byte[(ncolors * 3)];
        int[] table = null;
        try {
            this.buffer.get(rgb);
            // The table always has 256 entries, so any one-byte index is in range. Slots past ncolors
            // stay 0.
            table = new int[256];
            int r = 0;
            for (int i = 0; i < ncolors; i++) {
                int g = r + 1;
                int b = g + 1;
                int next = b + 1;
                // Packs one opaque ARGB int, with -16777216 as the 0xFF000000 alpha. Example:
                // bytes 0x12, 0x34, 0x56 give 0xFF123456.
                table[i] = ((rgb[g] & 255) << 8) | -16777216 | ((rgb[r] & 255) << 16) | (rgb[b] & 255);
                r = next;
            }
            return table;
        } catch (BufferUnderflowException unused) {
            Log.isLoggable("GifHeaderParser", Log.DEBUG);
            this.header.status = 1;
            return table;
        }
    }

    public final int readShort() {
        // GIF stores values little-endian, so the buffer must use LITTLE_ENDIAN order. On underflow
        // the method sets status 1 and returns 0, as readByte does.
        try {
            return this.buffer.getShort();
        } catch (BufferUnderflowException unused) {
            this.header.status = 1;
            return 0;
        }
    }

    public final void skipData() {
        int readByte;
        do {
            readByte = readByte();
            ByteBuffer byteBuffer = this.buffer;
            // Each length byte moves the position that far, clamped to limit so a short file stops
            // at its end instead of throwing. A 0 length ends the loop. At the end, readByte fails
            // and returns 0, which also ends it.
            byteBuffer.position(Math.min(byteBuffer.position() + readByte, this.buffer.limit()));
        } while (readByte > 0);
    }

    public final GifHeader parseHeader() {
        if (this.buffer != null) {
            if (!hasError()) {
                StringBuilder sb = new StringBuilder();
                // Reads six signature bytes but checks only the first three, so both GIF87a and
                // GIF89a pass.
                for (int i = 0; i < 6; i++) {
                    sb.append((char) readByte());
                }
                if (!sb.toString().startsWith("GIF")) {
                    this.header.status = 1;
                } else {
                    this.header.width = readShort();
                    this.header.height = readShort();
                    int packed = readByte();
                    // Bit 7 flags a global table, and the low 3 bits n give 2^(n+1) entries.
                    // Example: 7 gives 256 colors and 0 gives 2.
                    this.header.hasGlobalColorTable = (packed & 128) != 0;
                    this.header.globalColorTableSize = (int) Math.pow(2.0d, (packed & 7) + 1);
                    this.header.backgroundColorIndex = readByte();
                    this.header.getClass();
                    // The next byte, the pixel aspect ratio in GIF's layout, is consumed and not
                    // stored.
                    readByte();
                    if (this.header.hasGlobalColorTable && !hasError()) {
                        GifHeader gifHeader = this.header;
                        gifHeader.globalColorTable = readColorTable(gifHeader.globalColorTableSize);
                        // A truncated table leaves it null and status 1.
                        if (!hasError()) {
                            GifHeader gifHeader2 = this.header;
                            // An index past the declared color count reads 0, which is transparent
                            // black.
                            gifHeader2.backgroundColor = gifHeader2.globalColorTable[this.header.backgroundColorIndex];
                        }
                    }
                }
                if (!hasError()) {
                    boolean done = false;
                    while (!done && !hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
                        int code = readByte();
                        // Block introducers: 33 (0x21) is an extension, 44 (0x2C) an image
                        // descriptor and 59 (0x3B) the trailer. Any other byte marks the file as
                        // broken.
                        if (code != 33) {
                            if (code != 44) {
                                if (code != 59) {
                                    this.header.status = 1;
                                } else {
                                    done = true;
                                }
                            } else {
                                // Reuses currentFrame when one exists, so fields set by a
                                // preceding graphic control extension are kept.
                                if (this.header.currentFrame == null) {
                                    this.header.currentFrame = new GifFrame();
                                }
                                this.header.currentFrame.left = readShort();
                                this.header.currentFrame.top = readShort();
                                this.header.currentFrame.width = readShort();
                                this.header.currentFrame.height = readShort();
                                int packed = readByte();
                                boolean hasLocalColorTable = (packed & 128) != 0;
                                // Bit 6 marks interlacing. The local table size follows the same
                                // 2^(n+1) rule as the global one.
                                int localColorTableSize = (int) Math.pow(2.0d, (packed & 7) + 1);
                                this.header.currentFrame.interlaced = (packed & 64) != 0;
                                if (hasLocalColorTable) {
                                    this.header.currentFrame.localColorTable = readColorTable(localColorTableSize);
                                } else {
                                    this.header.currentFrame.localColorTable = null;
                                }
                                // Records where the image data starts, at the LZW minimum code
                                // size byte. readByte then skips that byte, and skipData skips the
                                // data sub-blocks.
                                this.header.currentFrame.bufferPosition = this.buffer.position();
                                readByte();
                                skipData();
                                // Only frames whose data was skipped without error are counted and
                                // stored.
                                if (!hasError()) {
                                    this.header.frameCount++;
                                    this.header.frames.add(this.header.currentFrame);
                                }
                            }
                        } else {
                            int label = readByte();
                            if (label == 249) {
                                // A graphic control extension always starts a new frame, which the
                                // next image descriptor completes.
                                this.header.currentFrame = new GifFrame();
                                // Skips the block size byte.
                                readByte();
                                int packed = readByte();
                                // Bits 2 to 4 give the disposal method, and 0 (unspecified)
                                // becomes 1. Example: packed 0x09 gives 0x08 >> 2 = 2, with the
                                // transparency bit set.
                                this.header.currentFrame.disposalMethod = (packed & 28) >> 2;
                                if (this.header.currentFrame.disposalMethod == 0) {
                                    this.header.currentFrame.disposalMethod = 1;
                                }
                                this.header.currentFrame.hasTransparency = (packed & 1) != 0;
                                int delay = readShort();
                                // The delay is in hundredths of a second, and values 0 or 1 are
                                // replaced by 10, so they are stored as 100 ms. Example: a delay
                                // of 5 becomes 50 ms.
                                if (delay < 2) {
                                    delay = 10;
                                }
                                this.header.currentFrame.delay = delay * 10;
                                this.header.currentFrame.transparentColorIndex = readByte();
                                // Consumes the block terminator; continue skips skipData because
                                // the whole block has already been read.
                                readByte();
                                continue;
                            } else if (label == 255) {
                                readBlock();
                                StringBuilder app = new StringBuilder();
                                for (int i = 0; i < 11; i++) {
                                    // If the identifier block held fewer than 11 bytes, the rest
                                    // of block still holds earlier data.
                                    app.append((char) this.block[i]);
                                }
                                if (app.toString().equals("NETSCAPE2.0")) {
                                    do {
                                        readBlock();
                                        // Sub-block id 1 carries the loop count in block[1] and
                                        // block[2].
                                        if (this.block[0] == 1) {
                                            byte low = this.block[1];
                                            byte high = this.block[2];
                                            this.header.getClass();
                                        }
                                        // A 0-length sub-block ends the NETSCAPE2.0 extension.
                                        if (this.blockSize <= 0) {
                                            break;
                                        }
                                    } while (!hasError());
                                    // The terminator has already been read, so skipData is
                                    // skipped. Any other application extension falls through and
                                    // skipData passes over its remaining sub-blocks.
                                    continue;
                                }
                            }
                            // 其余扩展块直接跳过
                            skipData();
                        }
                    }
                    if (this.header.frameCount < 0) {
                        this.header.status = 1;
                    }
                }
                return this.header;
            }
            // When an error is already set on entry, the header comes back unchanged.
            return this.header;
        }
        // A null buffer means no data was supplied, so parsing cannot start.
        throw new IllegalStateException("You must call setData() before parseHeader()");
    }
}
