/*
 * Checks the bookkeeping of CompositeDisposable: adding and removing members, disposing each
 * remaining member once, refusing and disposing members added after dispose, and how errors thrown
 * by members come out. A FutureTask wrapped in DisposeTask and RunnableDisposable shows that
 * disposal also cancels a wrapped task.
 */
package disposables;

import static org.junit.Assert.*;

import io.reactivex.exceptions.CompositeException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import schedulers.ExecutorScheduler.ExecutorWorker.DisposeTask;

public class CompositeDisposableTest {

    @Test
    public void addRemoveAndDisposeOnce() {
        CompositeDisposable composite = new CompositeDisposable();
        AtomicInteger count = new AtomicInteger();
        Disposable[] items = new Disposable[20];
        for (int i = 0; i < items.length; i++) {
            // Every member counts its own disposal in the shared counter.
            items[i] = count::incrementAndGet;
            assertTrue(composite.add(items[i]));
        }
        FutureTask<Void> task = new FutureTask<>(() -> null);
        composite.add(new RunnableDisposable(new DisposeTask(task)));

        // remove takes a member out without disposing it, so the count stays at 0 until
        // removeAndDispose.
        assertTrue(composite.remove(items[3]));
        assertFalse(composite.remove(items[3]));
        assertTrue(composite.removeAndDispose(items[7]));
        assertEquals(1, count.get());

        composite.dispose();
        composite.dispose();
        // After items 3 and 7 were taken out, 18 members were left, so 1 plus 18 gives 19; the
        // second dispose adds nothing.
        assertEquals(19, count.get());
        assertTrue(task.isCancelled());
        // Adding to a disposed composite returns false and disposes the member at once, which
        // takes the count to 20.
        assertFalse(composite.add(items[3]));
        assertEquals(20, count.get());
    }

    @Test
    public void errorsSurfaceAfterAllAreDisposed() {
        CompositeDisposable composite = new CompositeDisposable();
        IllegalStateException boom = new IllegalStateException("boom");
        AtomicInteger count = new AtomicInteger();
        composite.add(() -> { throw boom; });
        composite.add(count::incrementAndGet);
        try {
            // The throwing member was added first, yet the counting member is still disposed
            // before the error is rethrown as the same instance.
            composite.dispose();
            fail();
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
        assertEquals(1, count.get());

        CompositeDisposable two = new CompositeDisposable();
        two.add(() -> { throw boom; });
        two.add(() -> { throw new IllegalArgumentException(); });
        try {
            two.dispose();
            fail();
        } catch (CompositeException e) {
            // When two members throw, both errors are gathered into one CompositeException.
            assertEquals(2, e.size());
        }
    }
}
