/*
 * Callback that ends in either a success value or a failure message.
 */
package callback;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
