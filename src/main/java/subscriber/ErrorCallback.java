/*
 * Failure handler for ResultSubscriber: it shows the message as a toast, then reports false to the
 * callback.
 */
package subscriber;

import callback.TfInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.DataRepository;

/** A failed request shows its message and answers false. */
public final class ErrorCallback implements Function1<String, Unit> {
    private final TfInterface callback;

    public ErrorCallback(TfInterface callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(String message) {
        // showToast posts to the main thread when needed, so this works from any thread.
        DataRepository.showToast(message);
        callback.onResult(false);
        return Unit.INSTANCE;
    }
}
