/*
 * Creates androidx.startup Initializer components and caches each result by class. initialize
 * walks each component's dependencies depth-first and creates them before the component itself. A
 * set of classes still being built detects dependency cycles. The whole walk runs under one static
 * lock.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.startup.Initializer;

public final class AppInitializer {

    public final HashSet discovering;

    /**
     * Maps each initializer class to the value its create returned, so each class is created once
     * and later calls reuse the value.
     */
    public final HashMap components;

    public final Context context;

    public volatile static AppInitializer instance;

    /**
     * Static, so every instance shares one lock; Java monitors are reentrant, so the recursive
     * dependency calls pass through it.
     */
    public final static Object LOCK = new Object();


    public AppInitializer(Context context){
        // Keeps the application context so initializers never hold on to a shorter-lived context
        // such as an activity.
        this.context = context.getApplicationContext();

        discovering = new HashSet();
        components = new HashMap();
    }

    public final Object initialize(Class component, HashSet discovering) {
        synchronized (LOCK) {
            boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // discovering holds the classes on the current recursion path. Example: A depends
                // on B and B depends on A; initialize(A) adds A, recurses into B, and B's
                // dependency A is found here and throws.
                if (discovering.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!components.containsKey(component)) {
                    discovering.add(component);
                    try {
                        // 实例化
                        Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                        List<Class> dependencies = initializer.dependencies();

                        if (!dependencies.isEmpty()) {
                            for (Class clazz : dependencies) {
                                // Dependencies that are already cached are skipped, so shared
                                // dependencies are created only once.
                                if (!components.containsKey(clazz)) {
                                    // 递归
                                    initialize(clazz, discovering);
                                }
                            }
                        }
                        // 调用create
                        result = initializer.create(context);
                        // The class leaves the path only after create succeeds, so a sibling that
                        // depends on it is not reported as a cycle.
                        discovering.remove(component);
                        components.put(component, result);
                    } catch (Throwable throwable) {
                        // Any failure, including a cycle thrown from a nested call, is wrapped;
                        // each enclosing level wraps it again, so the original error sits at the
                        // bottom of the cause chain.
                        throw new StartupException(throwable);
                    }
                } else {
                    // 已经初始化的直接返回
                    result = components.get(component);
                }
                return result;
            } finally {
                // Runs on every exit, including exceptions, so each traced section is closed.
                Trace.endSection();
            }
        }
    }

}
