/*
 * Tests that DropSequence skips leading elements, that a further drop adds its count while keeping
 * the same source instead of wrapping it, that dropping past the end yields nothing, and that a
 * negative count throws IllegalArgumentException.
 */
package sequences;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.SequencesKt;
import org.junit.Test;
import sources.SourceSequence;

public class DropSequenceTest {

    @Test
    public void dropsAndMergesCounts() {
        SourceSequence<Integer> source = new SourceSequence<>(SequencesKt.sequenceOf(1, 2, 3, 4, 5));
        DropSequence<Integer> dropped = new DropSequence<Integer>(source, 1).drop(2);
        assertSame(source, dropped.sequence);
        List<Object> seen = new ArrayList<>();
        dropped.iterator().forEachRemaining(seen::add);
        assertEquals(List.of(4, 5), seen);
        assertFalse(new DropSequence<>(source, 9).iterator().hasNext());
        for (Object o : new SequenceIterable(source)) seen.add(o);
        // seen holds 4 and 5 from the drop plus all five source elements, so 7.
        assertEquals(7, seen.size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeCountFails() {
        new DropSequence<>(new SourceSequence<>(SequencesKt.sequenceOf(1)), -1);
    }
}
