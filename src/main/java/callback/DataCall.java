/*
 * Callback that receives one result of type T.
 */
package callback;

public interface DataCall<T> {
    void onData(T data);
}
