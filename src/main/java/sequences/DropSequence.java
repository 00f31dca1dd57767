/*
 * Lazy sequence that skips the first count items of another sequence, reading through a new
 * iterator taken from the wrapped sequence each time iterator is called.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // A negative count is rejected at construction; zero passes every item through.
        boolean nonNegative = this.count >= 0;
        if (nonNegative == false) {
            String message = "count must be non-negative, but was " + this.count + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public DropSequence drop(int n) {
        // Chained drops merge into one wrapper over the inner sequence: count 2 then drop(3) gives
        // count 5. If the sum overflows to a negative int, the new drop wraps this sequence
        // instead, for example count Integer.MAX_VALUE then drop(1).
        int newCount = this.count + n;
        return newCount < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, newCount);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private final Iterator<T> iterator;
            private int left;

            {
                this.iterator = sequence.iterator();
                this.left = count;
            }

            @Override
            public boolean hasNext() {
                // Skipping happens lazily on the first hasNext or next; left is zero afterwards,
                // and a source shorter than count simply yields nothing.
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
                return this.iterator.hasNext();
            }

            @Override
            public T next() {
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
                return this.iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
