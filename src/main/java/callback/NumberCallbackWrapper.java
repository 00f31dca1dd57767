/*
 * Adapts a Kotlin function to NumberInterface: each onResult boxes the int as an Integer, passes
 * it on and drops the Unit result.
 */
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NumberCallbackWrapper implements NumberInterface {
    private final Function1<? super Integer, Unit> function;

    public NumberCallbackWrapper(Function1<? super Integer, Unit> function) {
        this.function = function;
    }

    @Override
    public void onResult(int number) {
        function.invoke(number);
    }
}
