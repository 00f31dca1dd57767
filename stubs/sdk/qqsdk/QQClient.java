// Stand-in for the QQ open SDK's Tencent entry point as the share code calls it (its login side is
// qqsdk.api.TencentSdk): the app's token and the SDK's context.
package qqsdk;

import android.content.Context;

import qqauth.AppToken;
import qqsdk.api.TencentSdk;
import qqutils.PaySession;

public final class QQClient {
    public final Auth auth;

    private QQClient(String appId) {
        auth = new Auth(new AppToken(appId));
    }

    public static void logDeviceModel(String model) {
        TencentSdk.setModel(model);
    }

    public static QQClient createInstance(Context context, String appId) {
        PaySession.context = context.getApplicationContext();
        return new QQClient(appId);
    }

    public static void logApiCall(String api) {
    }

    public static final class Auth {
        public final AppToken token;

        Auth(AppToken token) {
            this.token = token;
        }
    }
}
