// Stand-in for the QQ open SDK's QQShare: hands the share to the QQ app, whose answer would come
// back through the activity result; without QQ the listener gets an error.
package qqshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import qqapi.BaseShareApi;
import qqauth.AppToken;
import sdk.IUiListener;
import sdk.UiError;

public class QQShare extends BaseShareApi {
    public final AppToken token;
    public String reportType;

    public QQShare(AppToken token) {
        this.token = token;
    }

    public void startShare(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent()
                .setClassName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity")
                .putExtra("key_action", "action_share")
                .putExtra("app_id", token.appId)
                .putExtra("report_type", reportType)
                .putExtras(params);
        try {
            activity.startActivityForResult(intent, 10103);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-6, "QQ is not installed", e.getMessage()));
        }
    }
}
