package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionCallbackWrapper implements DataCall<Object> {
    private final Function1<Object, Unit> function;

    public FunctionCallbackWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public void onData(Object data) {
        function.invoke(data);
    }
}
