/*
 * A Glide key wrapping a non-null object. Its in-memory equality and hash come from the object's
 * equals and hashCode, while its disk cache digest uses the bytes of the object's toString in the
 * Key interface's CHARSET, so two equal objects need matching toString output to share disk
 * entries.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * 包装了 Object 类型的 Key 实现，重写 toString()、equals()、hashCode() 方法。
 */
public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so later calls can dereference object without checks.
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) o;
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
