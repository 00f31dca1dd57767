package app.home;

import android.app.Activity;

import cn.torretia.newmymvpkotlin.presenter.BasePresenter;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base for request models. It holds the calls started for one screen and forwards their
 * results to the attached BasePresenter.
 */
public class BaseModel<D> {
    /**
     * Calls are only added here. Nothing in this class cancels or clears them.
     */
    public final ArrayList<Call<?>> subscriptions = new ArrayList<>();
    /**
     * This is set from outside after construction. Results that arrive before it is set are lost,
     * not queued.
     */
    public BasePresenter<D> presenter;
    public Activity activity;

    /**
     * Null calls are skipped, so the list holds only real calls.
     */
    public final void addSubscription(Call<?> networkCall) {
        if (networkCall != null) {
            this.subscriptions.add(networkCall);
        }
    }

    /**
     * Subclasses override this to start their request. The base does nothing.
     */
    public void request(HashMap<String, Object> params) {

    }

    /**
     * If no presenter is attached, the result or error is silently dropped.
     */
    public final void showError(String message) {
        if (this.presenter != null) {
            // The null check runs only after a presenter is known to be attached.
            Intrinsics.checkNotNull(message);
            this.presenter.onError(message);
        }
    }

    /**
     * A null result is passed on unchecked, unlike a null error message.
     */
    public final void showResult(D result) {
        if (this.presenter != null) {
            this.presenter.onSuccess(result);
        }
    }
}
