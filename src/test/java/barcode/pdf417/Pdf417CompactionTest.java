package barcode.pdf417;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Pdf417CompactionTest {

    /**
     * Renders each char as its integer codeword, space separated; an empty builder gives an empty
     * string.
     */
    private static String codewords(StringBuilder sb) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < sb.length(); i++) s.append(i == 0 ? "" : " ").append((int) sb.charAt(i));
        return s.toString();
    }

    @Test
    public void textSwitchesSubModes() {
        StringBuilder sb = new StringBuilder();
        // A, ll b space, ml 1 comma, ll x, ps ! -> value pairs h*30+l, padded with ps
        int submode = Pdf417Compaction.encodeText("Ab 1,x!", 0, 7, sb, 0);
        assertEquals("27 56 841 417 719 329", codewords(sb));
        // encodeText returns the sub-mode it ends in: the ps shift leaves it in 1, while the pl
        // latch below ends in 3.
        assertEquals(1, submode);
    }

    @Test
    public void punctuationLatchAndNumericRun() {
        StringBuilder sb = new StringBuilder();
        // ml 9, # pl, ( ) -> stays in punctuation; then the numeric example of ISO/IEC 15438
        assertEquals(3, Pdf417Compaction.encodeText("9#()", 0, 4, sb, 0));
        assertEquals("849 475 714", codewords(sb));
        sb.setLength(0);
        Pdf417Compaction.encodeNumeric(0, 15, "000213298174000", sb);
        assertEquals("1 624 434 632 282 200", codewords(sb));
    }
}
