/*
 * Each instance fixes one TypedValue unit, such as COMPLEX_UNIT_DIP, and reads display metrics
 * from its context on every call.
 */
package display;

import android.content.Context;
import android.util.TypedValue;

/** Converts sizes of the given TypedValue unit to pixels. */
public final class DimensionHelper {
    private final int unit;
    private final Context context;

    public DimensionHelper(int unit, Context context) {
        this.unit = unit;
        this.context = context;
    }

    /**
     * The cast truncates toward zero. For example, 1.5 dp at density 1.5 gives 2.25, which returns
     * 2.
     */
    public final int toPx(float value) {
        return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
