/*
 * A payload part that prepare sets to type 2, with empty content and length 0.
 */
package crypto.envelope;

/**
 * Empty payload of type 2.
 */
public final class EmptyPayload extends PayloadPart {

    @Override
    public final void prepare() {
        this.type = 0x02;
        this.content = new byte[0];
        this.length = (byte) 0;
    }
}
