/*
 * When run, checks whether the pay activity was created. If it was not, the task logs that case.
 * When the config is enabled, it also marks the trace cancelled and sends a canceled result
 * through the callback, which wakes the waiting thread.
 */
package pay.launch;

import com.alipay.sdk.app.APayEntranceActivity;

import config.PayConfigManager;

import log.EventLogger;

/***
 支付页未创建时的处理
 */
public final class PayTimeoutTask implements Runnable{
    public final PaySession owner;
    public final APayEntranceActivity.ResultCallback callback;
    public PayTimeoutTask(PaySession owner,PayCallback callback){
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void run() {
        if (owner.trace != null && !owner.trace.created) {
            EventLogger.logEvent(owner.trace, "biz", "ErrActNotCreated", "");
            if (PayConfigManager.getConfig().enabled) {
                owner.trace.cancelled = true;

                String response = PayResult.canceled();
                callback.onResult(response);
            }
        }
    }
}
