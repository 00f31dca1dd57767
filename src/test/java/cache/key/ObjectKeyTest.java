/*
 * ObjectKey is equal to, and hashes like, the object it wraps. updateDiskCacheKey feeds the digest
 * exactly the UTF-8 bytes of the wrapped string.
 */
package cache.key;

import static org.junit.Assert.*;

import java.security.MessageDigest;
import org.junit.Test;

public class ObjectKeyTest {

    @Test
    public void equalAndHashingByItsObject() throws Exception {
        ObjectKey key = new ObjectKey("a/b.png");
        // new String makes a distinct instance, so equality is by value, not identity.
        assertEquals(key, new ObjectKey(new String("a/b.png")));
        assertEquals("a/b.png".hashCode(), key.hashCode());
        assertNotEquals(key, new ObjectKey("c.png"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("a/b.png".getBytes("UTF-8")), digest.digest());
    }
}
