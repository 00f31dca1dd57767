// Stand-in for the QQ open SDK's Tencent entry point (com.tencent.tauth.Tencent) with its QQAuth and
// login agent. Login hands over to the QQ app (startActivityForResult 11101); its answer comes back
// through the caller's onActivityResult, played here by a test.
package qqsdk.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import sdk.IUiListener;
import sdk.UiError;

public final class TencentSdk {
    public static String model;
    public final Context context;
    public final String appId;
    public final QQAuth qqAuth = new QQAuth();
    public String openId;
    public String accessToken;

    private TencentSdk(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static void setModel(String deviceModel) {
        model = deviceModel;
    }

    public static TencentSdk create(Context context, String appId) {
        return appId == null || appId.isEmpty() ? null : new TencentSdk(context, appId);
    }

    public static void report(String event, String key, String value, String type, boolean now) {
    }

    public final class QQAuth {
        public final LoginAgent loginAgent = new LoginAgent();
    }

    public final class LoginAgent {
        public void login(Activity activity, IUiListener listener) {
            Intent intent = new Intent()
                    .setClassName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity")
                    .putExtra("key_action", "action_login")
                    .putExtra("client_id", appId)
                    .putExtra("scope", "all");
            try {
                activity.startActivityForResult(intent, 11101);
            } catch (ActivityNotFoundException e) {
                listener.onError(new UiError(-1, "QQ is not installed", e.getMessage()));
            }
        }
    }
}
