/*
 * Keeps non-null elements in a power-of-two array: each element starts at a mixed hash slot and
 * moves on to the next free slot. add() doubles the array once size reaches three quarters of
 * capacity. removeEntry() closes the gap a removal leaves by shifting later elements of the run
 * back. mask, keys and mix are visible to callers, who find the slot to remove themselves and pass
 * it in.
 */
package helpers;

/**
 * Open-addressing hash set with linear probing; callers may probe keys and mask themselves.
 */
public final class OpenHashSet<T> {
    public static final int INT_PHI = 0x9E3779B9;

    public int mask = 15;
    int size;
    int maxSize = 12;
    public Object[] keys = new Object[16];

    public boolean add(T value) {
        final Object[] a = keys;
        final int m = mask;
        // value.hashCode() makes a null element throw NullPointerException. The & m keeps the slot
        // inside the array, whose length is always mask plus one.
        int pos = mix(value.hashCode()) & m;
        Object curr = a[pos];
        while (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            pos = (pos + 1) & m;
            curr = a[pos];
        }
        a[pos] = value;
        // The set starts with 16 slots and maxSize 12, so the twelfth add grows it to 32 slots
        // with maxSize 24.
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    public boolean removeEntry(int pos, Object[] a, int m) {
        size--;
        int last;
        int slot;
        Object curr;
        for (;;) {
            last = pos;
            pos = (pos + 1) & m;
            for (;;) {
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }
                slot = mix(curr.hashCode()) & m;
                // Checks, allowing for wraparound, whether curr's home slot lies cyclically
                // outside (last, pos]. If it does, curr can move into the gap at last without
                // landing before its home slot.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            a[last] = curr;
        }
    }

    void rehash() {
        Object[] a = keys;
        int i = a.length;
        int newCap = i << 1;
        int m = newCap - 1;
        Object[] b = new Object[newCap];
        // Counts down size elements and skips empty slots from the top, so the loop stops once
        // every element has moved, without scanning the rest of the old array.
        for (int j = size; j-- != 0; ) {
            while (a[--i] == null) { }
            int pos = mix(a[i].hashCode()) & m;
            while (b[pos] != null) {
                pos = (pos + 1) & m;
            }
            b[pos] = a[i];
        }
        mask = m;
        maxSize = (int) (newCap * 0.75f);
        keys = b;
    }

    static int mix(int x) {
        // Multiplying by INT_PHI and folding the high half into the low half spreads hashCodes
        // that differ only in high bits across the low bits the mask keeps.
        final int h = x * INT_PHI;
        return h ^ (h >>> 16);
    }
}
