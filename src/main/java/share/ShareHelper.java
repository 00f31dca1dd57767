/*
 * Share listener for the QQ SDK. Completion, error and cancel reach the callback as a localized
 * success string or a failure message.
 */
package share;

import android.app.Activity;

import com.njwangshibang.szjw.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import callback.ResultCallback;
import sdk.IUiListener;
import sdk.UiError;

/**
 * Carries a share's answer (QQ through this listener, WeChat through WXEntryActivity) to the
 * callback of the last share started.
 */
public final class ShareHelper implements IUiListener {
    /**
     * Static and overwritten by every constructor, so if two shares overlap, both answers reach
     * the later share's callback.
     */
    public static ResultCallback<String> callback;
    public final Activity activity;
    /**
     * Not set by the constructor, and stays null unless assigned.
     */
    public IWXAPI wxApi;

    public ShareHelper(Activity activity, ResultCallback<String> callback) {
        this.activity = activity;
        ShareHelper.callback = callback;
    }

    @Override
    public void onComplete(Object response) {
        if (callback != null) callback.onSuccess(activity.getString(R.string.shareSuccessful));
    }

    @Override
    public void onError(UiError error) {
        if (callback != null) callback.onFailure(error.errorMessage);
    }

    @Override
    public void onCancel() {
        // A cancel is reported as a failure, with the user-break text.
        if (callback != null) callback.onFailure(activity.getString(R.string.userBreak));
    }
}
