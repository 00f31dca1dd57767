/*
 * Four values are placed at evenly spaced inputs 0, 1/3, 2/3 and 1; an input below 0 clamps to the
 * first value, and inputs in between interpolate linearly.
 */
package app.interpolation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PiecewiseInterpolatorTest {

    @Test
    public void endsAndMiddle() {
        PiecewiseInterpolator interpolator = new PiecewiseInterpolator(new float[]{0f, 0.5f, 0.6f, 1f}) { };
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0f);
        // 1/6 lies halfway between 0 and 1/3, so the result is halfway between 0 and 0.5.
        assertEquals(0.25f, interpolator.getInterpolation(1f / 6), 1e-5f);
        assertEquals(0.55f, interpolator.getInterpolation(0.5f), 1e-5f);
        assertEquals(0.8f, interpolator.getInterpolation(5f / 6), 1e-5f);
    }
}
