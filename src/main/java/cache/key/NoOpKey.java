/*
 * A Glide cache key that writes nothing into the disk cache digest, exposed as a single shared
 * INSTANCE.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * 空签名：不向摘要写入任何内容。
 */
public final class NoOpKey implements Key {

    public static final NoOpKey INSTANCE = new NoOpKey();

    @Override
    public final void updateDiskCacheKey(MessageDigest d) {
        // Do nothing
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
