/*
 * Exposes a Kotlin sequence as the app's Sequence type.
 */
package sources;

import java.util.Iterator;

import sequences.Sequence;

/**
 * A Sequence drawn from a Kotlin sequence.
 */
public final class SourceSequence<T> implements Sequence<T> {
    public final kotlin.sequences.Sequence<T> source;

    public SourceSequence(kotlin.sequences.Sequence<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        // Each call asks the source for a new iterator, so a once-only Kotlin sequence still
        // yields just one pass.
        return source.iterator();
    }
}
