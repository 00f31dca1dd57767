package disposables;

/**
 * Single-method contract for releasing whatever a holder keeps open.
 */
public interface Disposable {

    /**
     * 断开连接.
     */
    void dispose();

}
