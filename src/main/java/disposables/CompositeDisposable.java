/*
 * Holds a set of Disposables and disposes them all at once, after which it refuses new items by
 * disposing them on arrival. The volatile disposed flag allows unlocked early exits, and each
 * change re-checks it under the object lock before touching resources. The OpenHashSet is created
 * on the first add and dropped when the container is disposed.
 */
package disposables;

import java.util.ArrayList;
import java.util.List;

import containers.DisposableContainer;
import helpers.OpenHashSet;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public volatile boolean disposed;
    /**
     * Null until the first add and again after dispose; remove treats null as not found.
     */
    public OpenHashSet<Disposable> resources;

    /**
     * 从此集合中删除指定的Disposable,而不处置它。
     *
     * @param resource 要删除的项,不能为null
     * @return 如果项目从集合中删除,则为true
     * @throws NullPointerException 如果 {@code resource} 为 {@code null}
     */
    @Override
    public boolean remove(Disposable resource) {
        if (resource == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            if (set == null) {
                return false;
            }

            // 在开放寻址的哈希表中按线性探测查找该项,找到后将其删除
            Object[] keys = set.keys;
            int mask = set.mask;
            // The hash is multiplied by INT_PHI and its high half folded into the low bits, then
            // masked to a valid slot index for the first probe.
            int hash = resource.hashCode() * OpenHashSet.INT_PHI;
            int pos = (hash ^ hash >>> 16) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            // Linear probing: the index steps by one and wraps through the mask, and reaching an
            // empty slot means the item is not stored.
            while (!current.equals(resource)) {
                pos = pos + 1 & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
            }
            set.removeEntry(pos, keys, mask);
            return true;
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Flag and set are swapped out under the lock, and the members are disposed after it
            // is released, so their dispose calls run without this object's monitor held.
            disposed = true;
            set = resources;
            resources = null;
        }

        dispose(set);
    }

    /**
     * 遍历进程数组并调用dispose,然后抛出所有捕获的Throwable异常作为CompositeException异常
     *
     * @param set 资源集合
     */
    void dispose(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> exceptions = null;
        /**
         * 获取存储的所有的数据项。
         */
        Object[] keys = set.keys;
        // keys is the raw table, so empty slots are null and are skipped by the instanceof check.
        for (Object obj : keys) {
            /**
             * 如果这个数据项为Disposable类型,则调用其dispose方法来释放资源。
             */
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable ex) {
                    // Fatal errors escape at once; any other failure is recorded so the remaining
                    // items still get disposed.
                    Exceptions.throwIfFatal(ex);
                    if (exceptions == null) {
                        exceptions = new ArrayList<>();
                    }
                    exceptions.add(ex);
                }
            }
        }
        if (exceptions == null) {
            return;
        }
        // One failure is rethrown through wrapOrThrow alone; two or more are wrapped together in a
        // CompositeException.
        if (exceptions.size() == 1) {
            throw ExceptionHelper.wrapOrThrow(exceptions.get(0));
        }
        throw new CompositeException(exceptions);
    }

    /**
     * 添加Disposable,如果已经处置,则弃置它。
     *
     * @param disposable 要添加的项
     * @return {@code true} 如果添加成功
     * {@code false} 如果此CompositeDisposable已被处置
     */
    @Override
    public boolean add(Disposable disposable) {

        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    /**
                     * 将数据项存储到集合中
                     */
                    set.add(disposable);
                    return true;
                }
            }
        }

        // Reached when the container was already disposed, seen either before or after taking the
        // lock; the rejected item is disposed here instead of being kept.
        disposable.dispose();
        return false;
    }

    /**
     * 从此集合中删除并处置指定的Disposable,如果集合中存在。
     *
     * @param disposable 要删除并处置的项
     * @return 如果项目从集合中删除,则为true
     * @throws NullPointerException if {@code disposable} is {@code null}
     */
    @Override
    public boolean removeAndDispose(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }
}
