/*
 * Adapts a Sequence to Iterable so it works with for-each loops and other Iterable consumers,
 * handing out the sequence's own iterator.
 */
package sequences;

import java.util.Iterator;

import sources.SourceSequence;

public final class SequenceIterable implements Iterable<Object> {

    public final Sequence sequence;

    public SequenceIterable(SourceSequence sequence) {
        this.sequence = sequence;
    }

    /**
     * 此Iterable用于捕获支持Iterable语义的调用。
     */
    @Override
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
