package sequences;

import java.util.Iterator;

/**
 * Source of values that are read through an Iterator.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
