/*
 * Rx observer that keeps the info object in a static field when the envelope code equals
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
 * Receives the app info fetched at start-up; a failure is only logged.
 */
public final class InfoObserver implements Observer<BaseBean<JsonObject>> {
    /**
     * Stays null until a successful answer arrives, and a later success replaces it.
     */
    public static JsonObject info;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<JsonObject> bean) {
        // Only code 200 counts as success; e.g. code 403 leaves any earlier info in place and logs
        // the message.
        if (bean.getCode() == ResponseObserver.OK) {
            info = bean.getData();
        } else {
            Log.w("InfoObserver", bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w("InfoObserver", "getInfo failed", e);
    }

    @Override
    public void onComplete() {
    }
}
