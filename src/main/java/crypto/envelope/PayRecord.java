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
     * @param paramMd 未使用
     * @param dataArr 载荷
     * @param count   计数，低字节在先
     * @param dataObj 未使用
     * @return 构建好的记录块
     */
    public static PayRecord build(String id, long paramMd, PayloadPart dataArr, short count, EmptyPayload dataObj) throws UnsupportedEncodingException {

        SecureRandom random = SecureRandomHolder.random;
        final byte[] v1 = {0x01};//版本号
        final byte[] v2 = {(byte) (id.charAt(0) & 0xFF), (byte) (id.charAt(1) & 0xFF)};//主索引
        byte[] v3 = {};
        byte[] v4 = new byte[2];//随机字节
        if (SecureRandomHolder.random == null) {
            synchronized (SecureRandomHolder.class) {
                if (SecureRandomHolder.random == null) {
                    SecureRandomHolder.random = new SecureRandom();
                }
            }
        }
        SecureRandomHolder.random.nextBytes(v4);
        dataArr.prepare();
        byte[] v5 = {dataArr.type};//载荷类型
        byte[] v6 = {dataArr.length};//载荷长度
        byte[] v7 = dataArr.content.clone();//载荷内容
        byte[] v8 = {(byte) (count & 0xFF), (byte) (count >> 8 & 0xFF)};//计数
        byte[] v9 = new byte[2];//随机字节
        if (SecureRandomHolder.random == null) {
            synchronized (SecureRandomHolder.class) {
                if (SecureRandomHolder.random == null) {
                    SecureRandomHolder.random = new SecureRandom();
                }
            }
        }
        SecureRandomHolder.random.nextBytes(v9);
        byte[] v10 = new byte[0];
        byte[] v11 = {0};
        byte[] v12 = v10.clone();
        byte[] v13 = new byte[4];//随机填充
        if (SecureRandomHolder.random == null) {
            synchronized (SecureRandomHolder.class) {
                if (SecureRandomHolder.random == null) {
                    SecureRandomHolder.random = new SecureRandom();
                }
            }
        }
        SecureRandomHolder.random.nextBytes(v13);

        byte[][] parts = {v1, v2, v3, v4, v5, v6, v7, v8, v9, v11, v12, v13};
        int len = 0;
        for (int i = 0; i < 12; i++) {
            len += parts[i].length;
        }
        byte[] vt = null;
        int offset = 0;//偏移地址
        for (int i = 0; i < 12; i++) {
            byte[] part = parts[i];
            if (vt == null) {
                vt = Arrays.copyOf(part, len);
                offset = part.length;
            } else {
                System.arraycopy(part, 0, vt, offset, part.length);
                offset += part.length;
            }
        }

        return new PayRecord(vt);
    }


    public PayRecord(byte[] bArr) {
        super(3, bArr);
    }

}
