package sequences;

/**
 * Sequence that can return a DropSequence skipping leading items.
 */
public interface DroppableSequence<T> extends Sequence<T> {
    DropSequence drop(int i);
}
