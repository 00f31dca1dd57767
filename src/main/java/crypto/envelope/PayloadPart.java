package crypto.envelope;

import java.io.UnsupportedEncodingException;

/**
 * A payload of a record: type, length and content, filled by prepare().
 */
public abstract class PayloadPart {
    public byte type;
    /**
     * This is a signed byte. A length over 127 reads as negative, so read it with & 0xFF for 0 to
     * 255.
     */
    public byte length;
    public byte[] content;

    public abstract void prepare() throws UnsupportedEncodingException;
}
