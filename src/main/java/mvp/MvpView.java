/*
 * View side of a presenter, told of loaded data or of an error message.
 */
package mvp;

public interface MvpView<D> {
    void onSuccess(Object data);

    void onError(String message);
}
