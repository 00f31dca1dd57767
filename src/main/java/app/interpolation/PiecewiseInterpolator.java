/*
 * Maps animation progress through evenly spaced samples in values. Input at or beyond 0 or 1
 * returns exactly 0 or 1, not the end samples. At least two values are needed.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // Example: values {0, 0.2, 1} gives step 0.5, and input 0.75 gives index 1, fraction 0.5
        // and result 0.2 + 0.8 * 0.5 = 0.6. The min keeps index + 1 within the array.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float step = this.step;
        // Interpolates linearly between the two samples around the input
        return (values[index + 1] - values[index]) * ((input - (index * step)) / step) + values[index];
    }
}
