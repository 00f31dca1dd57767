/*
 * Rx observer that keeps the config object in a static field when the envelope code equals
 * ResponseObserver.OK, and logs the server message otherwise.
 */
package net;

import android.util.Log;

import com.google.gson.JsonObject;

import cn.torretia.newmymvpkotlin.data.advertdata.BaseBean;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import observer.ResponseObserver;

/**
 * Receives the app config fetched at start-up; a failure is only logged.
 */
public final class ConfigObserver implements Observer<BaseBean<JsonObject>> {
    /**
     * Stays null until a successful answer arrives, and a later success replaces it.
     */
    public static JsonObject config;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<JsonObject> bean) {
        // Only code 200 counts as success; e.g. code 500 leaves any earlier config in place and
        // logs the message.
        if (bean.getCode() == ResponseObserver.OK) {
            config = bean.getData();
        } else {
            Log.w("ConfigObserver", bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w("ConfigObserver", "getConfig failed", e);
    }

    @Override
    public void onComplete() {
    }
}
