/*
 * Adapts a Kotlin one-argument function to DataCall: each onData passes the data on and drops the
 * Unit result.
 */
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionCallbackWrapper<T> implements DataCall<T> {
    private final Function1<Object, Unit> function;

    public FunctionCallbackWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public void onData(T data) {
        function.invoke(data);
    }
}
