// Stand-in for the QQ open SDK's Tencent entry point (com.tencent.tauth.Tencent) with its QQAuth
// (the app's token) and login agent, for login and share. Login hands over to the QQ app (startActivityForResult 11101); its answer comes back
// through the caller's onActivityResult, played here by a test.
package qqsdk.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import qqauth.AppToken;
import qqutils.Global;
import sdk.IUiListener;
import sdk.UiError;

public final class TencentSdk {
    public static String model;
    public final Context context;
    public final String appId;
    public final QQAuth qqAuth;
    public String openId;
    public String accessToken;

    private TencentSdk(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        this.qqAuth = new QQAuth(new AppToken(appId));
        Global.context = context.getApplicationContext();
    }

    public static void setModel(String deviceModel) {
        model = deviceModel;
    }

    public static TencentSdk create(Context context, String appId) {
        return appId == null || appId.isEmpty() ? null : new TencentSdk(context, appId);
    }

    public static void report(String event, String key, String value, String type, boolean now) {
    }

    public static void logApiCall(String api) {
    }

    public final class QQAuth {
        public final LoginAgent loginAgent = new LoginAgent();
        public final AppToken token;

        QQAuth(AppToken token) {
            this.token = token;
        }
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
