/*
 * Implements the three PDF417 compaction schemes, appending each codeword to a caller's
 * StringBuilder as a char. Text compaction maps characters to sub-mode values 0-29 and packs them
 * in pairs as first*30+second. Byte compaction turns each 6-byte group into five base-900
 * codewords. Numeric compaction converts up to 44 digits at a time into base 900. The static block
 * builds the inverse lookup tables once, and encodeText reads them.
 */
package barcode.pdf417;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * PDF417 文本、字节和数字压缩编码。
 */
public final class Pdf417Compaction {

    // ISO/IEC 15438 text compaction: the mixed sub-mode (values 0-29; 25 pl, 27 ll, 28 al, 29 ps)
    public static final byte[] textMixedRaw = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':',
            '#', '-', '.', '$', '/', '+', '%', '*', '=', '^', 0, ' ', 0, 0, 0};
    // and the punctuation sub-mode (29 al)
    public static final byte[] textPunctuationRaw = {
            ';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':',
            '\n', '-', '.', '$', '/', '"', '|', '*', '(', ')', '?', '{', '}', '\'', 0};
    /**
     * These tables map an ASCII code to its mixed or punctuation value, with 0xFF, read as -1,
     * marking characters that sub-mode lacks. They are indexed by char, so a char of 128 or above
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[] mixedInverse = new byte[128];
    public static final byte[] punctuationInverse = new byte[128];


    static {
        Arrays.fill(mixedInverse, (byte) 0xFF);
        for (int i = 0; i < textMixedRaw.length; i++) {
            // Zero entries stand for switch codes rather than characters, so they are skipped. For
            // example, '0' maps to 0 and ' ' maps to 26.
            if (textMixedRaw[i] > 0) {
                mixedInverse[textMixedRaw[i]] = (byte) i;
            }
        }
        Arrays.fill(punctuationInverse, (byte) 0xFF);
        for (int i = 0; i < textPunctuationRaw.length; i++) {
            if (textPunctuationRaw[i] > 0) {
                punctuationInverse[textPunctuationRaw[i]] = (byte) i;
            }
        }
    }

    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;


    /**
     * Sub-modes are 0 upper, 1 lower, 2 mixed, and any other value punctuation. The method returns
     * the sub-mode reached at the end so a later call can continue from it.
     */
    public static int encodeText(CharSequence msgBuf,
                                 int startPos,
                                 int count,
                                 StringBuilder sb,
                                 int initialSubMode) {

        StringBuilder tmp = new StringBuilder(count);
        int submode = initialSubMode;
        int idx = 0;
        while (true) {

            // The loop tests idx only after handling a character, so at least one character is
            // read even when count is 0.
            char ch = msgBuf.charAt(startPos + idx);
            switch (submode) {
                case 0: // 大写字母子模式
                    if (isUpperCase(ch)) {
                        // Space passes both isUpperCase and isLowerCase and encodes as 26 in
                        // either alpha sub-mode.
                        if (ch == ' ') tmp.append((char) 26);
                        else tmp.append((char) (ch - 65));
                    } else {
                        // 27 latches to lower. The continue re-reads the same character under the
                        // new sub-mode without advancing idx.
                        if (isLowerCase(ch)) {
                            submode = 1;
                            tmp.append((char) 27);
                            continue;
                        } else if (mixedInverse[ch] != -1) {
                            submode = 2;
                            tmp.append((char) 28);
                            continue;
                        } else {
                            // 29 here is a one-character shift to punctuation, so the sub-mode
                            // stays upper.
                            tmp.append((char) 29);
                            tmp.append((char) punctuationInverse[ch]);
                        }
                    }
                    break;
                case 1: // 小写字母子模式
                    if (isLowerCase(ch)) {
                        if (ch == ' ') tmp.append((char) 26);
                        else tmp.append((char) (ch - 97));
                    } else {
                        // From lower, 27 shifts a single uppercase letter, and the sub-mode stays
                        // lower.
                        if (isUpperCase(ch)) {
                            tmp.append((char) 27);
                            tmp.append((char) (ch - 65));
                        } else if (mixedInverse[ch] != -1) {
                            submode = 2;
                            tmp.append((char) 28);
                            continue;
                        } else {
                            tmp.append((char) 29);
                            tmp.append((char) punctuationInverse[ch]);
                        }
                    }
                    break;
                case 2: // 混合子模式
                    if (mixedInverse[ch] != -1) tmp.append((char) mixedInverse[ch]);
                    else {
                        // From mixed, 28 latches to upper and 27 latches to lower.
                        if (isUpperCase(ch)) {
                            submode = 0;
                            tmp.append((char) 28);
                            continue;
                        } else if (isLowerCase(ch)) {
                            submode = 1;
                            tmp.append((char) 27);
                            continue;
                        } else {
                            // This looks ahead one character: if the next one is also punctuation,
                            // 25 latches to the punctuation sub-mode; otherwise 29 shifts for this
                            // character only.
                            if (idx + 1 < count && punctuationInverse[msgBuf.charAt(startPos + idx + 1)] != -1) {
                                submode = 3;
                                tmp.append((char) 25);
                                continue;
                            }
                            tmp.append((char) 29);
                            tmp.append((char) punctuationInverse[ch]);
                        }
                    }
                    break;
                default: // 标点子模式
                    if (punctuationInverse[ch] != -1) {
                        tmp.append((char) punctuationInverse[ch]);
                    } else {
                        // A character outside punctuation makes 29 latch back to upper, and the
                        // character is then retried there.
                        submode = 0;
                        tmp.append((char) 29);
                        continue;
                    }

            }
            idx++;
            if (idx >= count) break;
        }

        // Values are packed in pairs, so values 1 and 3 give 1*30+3 = 33. An odd leftover is
        // padded with 29, so a lone 7 gives 7*30+29 = 239.
        char h = 0;
        int len = tmp.length();
        for (int i = 0; i < len; i++) {
            boolean odd = (i % 2) != 0;
            if (odd) {
                h = (char) ((h * 30) + tmp.charAt(i));
                sb.append(h);
            } else {
                h = tmp.charAt(i);
            }
        }
        if (len % 2 != 0) sb.append((char) ((h * 30) + 29));

        return submode;
    }

    public static void encodeBytes(byte[] msgBuf, int length, int startPos, StringBuilder sb) {

        // The latch codeword is 913 (0x391) for one byte at position 0, 924 (0x39C) when length is
        // a multiple of 6, and 901 (0x385) otherwise. startPos affects only this choice, because
        // the bytes are always read from index 0 of msgBuf.
        sb.append(length == 1 && startPos == 0 ? '\u0391' : length % 6 == 0 ? '\u039c' : '\u0385');

        int idx = 0;
        if (length >= 6) {

            char[] chars = new char[5];

            // 每 6 个字节转换为 5 个 900 进制码字
            while (length - idx >= 6) {
                // Six bytes are 48 bits, which fit in a long, and 900^5 is about 5.9e14, above
                // 2^48 (about 2.8e14), so five base-900 digits always suffice.
                long t = 0;
                for (int i = 0; i < 6; i++) {
                    t <<= 8;
                    t += msgBuf[idx + i] & 0xFF;
                }
                for (int i = 0; i < 5; i++) {
                    chars[i] = (char) (t % 900);
                    t /= 900;
                }
                // The digits were produced least significant first, so they are appended in
                // reverse.
                for (int i = chars.length - 1; i >= 0; i--) sb.append(chars[i]);
                idx += 6;
            }
        }
        // The remaining 0-5 bytes are each written as their own codeword with a value of 0-255.
        for (int i = idx; i < length; i++) {
            sb.append((char) (msgBuf[i] & 0xFF));
        }
    }


    public static void encodeNumeric(int startPos, int count, String msgBuf, StringBuilder sb) {


        //我们需要将字符串转换为BigInteger，将其除以900，并将余数附加到结果中。

        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger previous = BigInteger.valueOf(0);
        int idx = 0;

        while (idx < count) {

            tmp.setLength(0);
            int maxLength = Math.min(44, count - idx);

            // A leading '1' is prepended so that leading zeros survive. For "000", 1000 gives 100
            // and then 1, producing codewords 1,100. Non-digit input makes the BigInteger
            // constructor throw NumberFormatException.
            BigInteger bigInteger = new BigInteger('1' + msgBuf.substring(startPos + idx, startPos + idx + maxLength));
            // previous stays zero, so division continues until the quotient reaches 0.
            do {
                tmp.append((char) bigInteger.mod(num900).intValue());
                bigInteger = bigInteger.divide(num900);
            } while (!bigInteger.equals(previous));

            for (int i = tmp.length() - 1; i >= 0; i--) {
                sb.append(tmp.charAt(i));
            }
            idx += maxLength;

        }
    }

    public static boolean isLowerCase(char c) {
        return c == ' ' || c >= 'a' && c <= 'z';
    }

    public static boolean isUpperCase(char c) {
        return c == ' ' || c >= 'A' && c <= 'Z';
    }

}
