package containers;

import disposables.Disposable;

/**
 * Holds Disposable objects that can be added, removed, or removed and disposed in one call.
 */
public interface DisposableContainer {

    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean removeAndDispose(Disposable disposable);
}
