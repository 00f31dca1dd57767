// Stand-in for the Alipay SDK's pay entrance activity (com.alipay.sdk.app.APayEntranceActivity).
// There is no payment service here: every pay it is started for answers unpaid (6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

public class APayEntranceActivity extends Activity {

    /** Receives the pay's result string. */
    public interface ResultCallback {
        void onResult(String result);
    }

    /** Intent extra naming the pay session whose callback is waiting. */
    public static final String SESSION = "ap_session";
    public static final ConcurrentHashMap<String, ResultCallback> callbacks = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String session = getIntent().getStringExtra(SESSION);
        ResultCallback callback = session == null ? null : callbacks.remove(session);
        if (callback != null) {
            callback.onResult("resultStatus={6001};memo={用户中途取消};result={}");
        }
        finish();
    }
}
