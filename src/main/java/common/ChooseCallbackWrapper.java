/*
 * Adapts a Kotlin function that takes a Boolean to TfInterface. Java callers of onResult run the
 * lambda with the boolean result boxed.
 */
package common;

import callback.TfInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChooseCallbackWrapper implements TfInterface {
    private final Function1<? super Boolean, Unit> function;

    public ChooseCallbackWrapper(Function1<? super Boolean, Unit> function) {
        this.function = function;
    }

    @Override
    public void onResult(boolean result) {
        function.invoke(result);
    }
}
