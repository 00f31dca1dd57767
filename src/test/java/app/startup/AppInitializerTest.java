/*
 * Builds Step initializers through AppInitializer. Each Step appends its simple name to the shared
 * created list when it is built, so the list records creation order. The first test shows that
 * dependencies are created before their dependents, each class only once, and that a second
 * request returns the cached result. The second test shows that a dependency cycle surfaces as a
 * StartupException.
 */
package app.startup;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.startup.Initializer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static and shared across tests; only the first test clears it and reads it.
     */
    static final List<String> created = new ArrayList<>();

    public abstract static class Step implements Initializer<String> {
        final List<Class<? extends Initializer<?>>> deps;

        @SafeVarargs
        Step(Class<? extends Initializer<?>>... deps) {
            // List.of gives an unmodifiable list and rejects null entries.
            this.deps = List.of(deps);
        }

        @Override
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return deps;
        }
    }

    public static class Db extends Step { public Db() { super(); } }
    public static class Net extends Step { public Net() { super(Db.class); } }
    /**
     * App needs Net and Db, and Net already pulled in Db, so the order is Db, Net, App with Db
     * appearing once.
     */
    public static class App extends Step { public App() { super(Net.class, Db.class); } }
    /**
     * Ping and Pong depend on each other, forming a cycle.
     */
    public static class Ping extends Step { public Ping() { super(Pong.class); } }
    public static class Pong extends Step { public Pong() { super(Ping.class); } }

    @Test
    public void runsDependenciesFirstOnce() {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        // A fresh, empty raw HashSet is passed as the set of classes being initialized on each
        // call.
        assertEquals("App", initializer.initialize(App.class, new HashSet()));
        assertEquals(List.of("Db", "Net", "App"), created);
        // Net is already built, so its cached result comes back and nothing new is created; the
        // size stays 3.
        assertEquals("Net", initializer.initialize(Net.class, new HashSet()));
        assertEquals(3, created.size());
    }

    @Test
    public void cycleFails() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        try {
            initializer.initialize(Ping.class, new HashSet());
            fail();
        } catch (StartupException e) {
            // The cycle message sits two levels down the cause chain of the StartupException.
            assertTrue(e.getCause().getCause().getMessage().contains("Cycle detected"));
        }
    }
}
