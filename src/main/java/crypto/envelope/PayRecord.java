/*
 * Builds a record by concatenating, in this order, version 1, two id bytes, two random bytes, the
 * payload's type, length and content, a two-byte little-endian count, two random bytes, a zero
 * extra-length byte and four random padding bytes. That gives 16 + n bytes for n content bytes.
 * The SecureRandom shared in SecureRandomHolder is created lazily under a lock on that class the
 * first time it is needed.
 */
package crypto.envelope;

import crypto.SecureRandomHolder;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * 记录块：版本号、两字节ID、随机字节、载荷（类型、长度、内容）、计数及随机填充依次拼接而成。
 */
public final class PayRecord extends ByteBlock {

    /**
     * 构建一个记录块。
     *
     * @param id      主索引，取前两个字符
     * @param time 未使用
     * @param payload 载荷
     * @param count   计数，低字节在先
     * @param emptyPayload 未使用
     * @return 构建好的记录块
     */
    public static PayRecord build(String id, long time, PayloadPart payload, short count, EmptyPayload emptyPayload) throws UnsupportedEncodingException {

        SecureRandom random = SecureRandomHolder.random;
        final byte[] version = {0x01};//版本号
        // id needs at least two characters, or charAt throws StringIndexOutOfBoundsException. Each
        // character keeps only its low byte.
        final byte[] idBytes = {(byte) (id.charAt(0) & 0xFF), (byte) (id.charAt(1) & 0xFF)};//主索引
        byte[] reserved = {};
        byte[] random1 = new byte[2];//随机字节
        // Double-checked creation: the second null test inside the lock stops two threads from
        // each installing a SecureRandom.
        if (SecureRandomHolder.random == null) {
            synchronized (SecureRandomHolder.class) {
                if (SecureRandomHolder.random == null) {
                    SecureRandomHolder.random = new SecureRandom();
                }
            }
        }
        SecureRandomHolder.random.nextBytes(random1);
        // prepare must run before type, length and content are read, because it is what fills
        // them.
        payload.prepare();
        byte[] payloadType = {payload.type};//载荷类型
        byte[] payloadLength = {payload.length};//载荷长度
        byte[] payloadContent = payload.content.clone();//载荷内容
        // Low byte first, so count 0x0102 is stored as 0x02, 0x01.
        byte[] countBytes = {(byte) (count & 0xFF), (byte) (count >> 8 & 0xFF)};//计数
        byte[] random2 = new byte[2];//随机字节
        if (SecureRandomHolder.random == null) {
            synchronized (SecureRandomHolder.class) {
                if (SecureRandomHolder.random == null) {
                    SecureRandomHolder.random = new SecureRandom();
                }
            }
        }
        SecureRandomHolder.random.nextBytes(random2);
        byte[] extra = new byte[0];
        byte[] extraLength = {0};
        byte[] extraCopy = extra.clone();
        byte[] padding = new byte[4];//随机填充
        if (SecureRandomHolder.random == null) {
            synchronized (SecureRandomHolder.class) {
                if (SecureRandomHolder.random == null) {
                    SecureRandomHolder.random = new SecureRandom();
                }
            }
        }
        SecureRandomHolder.random.nextBytes(padding);

        byte[][] parts = {version, idBytes, reserved, random1, payloadType, payloadLength, payloadContent, countBytes, random2, extraLength, extraCopy, padding};
        int len = 0;
        for (int i = 0; i < 12; i++) {
            len += parts[i].length;
        }
        byte[] record = null;
        int offset = 0;//偏移地址
        for (int i = 0; i < 12; i++) {
            byte[] part = parts[i];
            // The first part is copied into an array already sized to the full length, and the
            // later parts are copied in after it at the running offset.
            if (record == null) {
                record = Arrays.copyOf(part, len);
                offset = part.length;
            } else {
                System.arraycopy(part, 0, record, offset, part.length);
                offset += part.length;
            }
        }

        return new PayRecord(record);
    }


    public PayRecord(byte[] bytes) {
        super(3, bytes);
    }

}
