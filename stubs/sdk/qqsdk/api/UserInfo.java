// Stand-in for the QQ open SDK's UserInfo (com.tencent.connect.UserInfo): asks QQ's user-info API
// (base URL: string qq_api_base_url, pointed at 127.0.0.1) for the signed-in account's profile.
package qqsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.njwangshibang.szjw.R;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sdk.IUiListener;
import sdk.UiError;

public final class UserInfo {
    private final Context context;
    private final TencentSdk tencent;

    public UserInfo(Context context, TencentSdk tencent) {
        this.context = context;
        this.tencent = tencent;
    }

    public void getUserInfo(IUiListener listener) {
        HttpUrl.Builder url = HttpUrl.get(context.getString(R.string.qq_api_base_url)).newBuilder();
        url.addPathSegments("user/get_user_info")
                .addQueryParameter("access_token", tencent.accessToken)
                .addQueryParameter("oauth_consumer_key", tencent.appId)
                .addQueryParameter("openid", tencent.openId);
        Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new UiError(-2, e.getMessage(), null)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                main.post(() -> {
                    try {
                        listener.onComplete(new JSONObject(body));
                    } catch (Exception e) {
                        listener.onError(new UiError(-4, "json error", body));
                    }
                });
            }
        });
    }
}
