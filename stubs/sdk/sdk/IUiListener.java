// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth.IUiListener).
package sdk;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
