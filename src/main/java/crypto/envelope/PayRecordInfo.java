/*
 * A payload part holding text. prepare sets type 1, encodes the text as UTF-8, and stores the byte
 * count cast to a byte, so 300 bytes records 44.
 */
package crypto.envelope;

import java.io.UnsupportedEncodingException;

/**
 * UTF-8 文本载荷，类型为 1。
 */
public final class PayRecordInfo extends PayloadPart {

    public final String text;

    public PayRecordInfo(String text) {
        this.text = text;
    }

    @Override
    public final void prepare() throws UnsupportedEncodingException {
        this.type = 0x01;
        this.content = text.getBytes("UTF-8");
        this.length = (byte) (this.content.length);
    }
}
