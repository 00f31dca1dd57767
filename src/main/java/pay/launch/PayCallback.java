/*
 * Receives the payment result, stores it on the owning PaySession and wakes one thread waiting on
 * the shared lock.
 */
package pay.launch;

import com.alipay.sdk.app.APayEntranceActivity;

import log.EventLogger;

/**
 * 支付回调—封装成类
 * */
public final class PayCallback implements APayEntranceActivity.ResultCallback {
    public final PaySession owner;
    public final Object lock;
    public PayCallback(PaySession owner,Object lock){
        this.owner = owner;
        this.lock = lock;
    }
    @Override
    public void onResult(String resultStatus) {
        // The status is written before notify, so the woken thread reads it. A notify sent before
        // the waiter calls wait is lost.
        owner.resultStatus = resultStatus;
        synchronized (lock) {
            try {
                lock.notify();
            } catch (Throwable throwable) {
                EventLogger.logError(owner.trace, "biz", "BSAResultEx", throwable);
            }
        }
    }
}
