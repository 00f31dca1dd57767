// Stand-in for the QQ open SDK's APK channel reader: the ZIP comment, read as properties.
package qqsdk.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

public final class ChannelUtil {
    /** The archive comment from the end-of-central-directory record, or null. */
    public static byte[] readComment(RandomAccessFile file) throws IOException {
        long length = file.length();
        for (long pos = length - 22; pos >= 0 && pos >= length - 22 - 65535; pos--) {
            file.seek(pos);
            if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                file.seek(pos + 20);
                int size = Short.reverseBytes(file.readShort()) & 0xFFFF;
                if (size == 0) return null;
                byte[] comment = new byte[size];
                file.readFully(comment);
                return comment;
            }
        }
        return null;
    }

    public static final class CommentParser {
        public final Properties props = new Properties();

        public void parse(byte[] comment) throws IOException {
            props.load(new ByteArrayInputStream(comment));
        }
    }
}
