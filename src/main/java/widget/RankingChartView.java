/*
 * Draws a bar chart whose width grows with the number of scores. Callers fill the public numbers
 * and bitmaps lists and set maxValue before layout. onMeasure then sorts both lists together by
 * score, highest first, and sizes the view. onDraw paints one 90 dp slot per entry in that sorted
 * order: a bar scaled against maxValue, its score above it and its bitmap below it.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

/**
 * Ranking bar chart: one bar per member, highest score first, scaled to maxValue, with the score
 * above the bar and the member's avatar below it.
 */
public final class RankingChartView extends View {
    /**
     * Index i here and index i in numbers belong to the same member; onMeasure reorders both lists
     * in place.
     */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public final ArrayList<Integer> numbers = new ArrayList<>();
    /**
     * Score that fills the full bar height; 0 or less draws every bar with no height, at the
     * baseline.
     */
    public int maxValue;
    public int width;
    public int height;
    private final float dp;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RankingChartView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.parseColor("#3BABFA"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Fixed at 300 dp, and onMeasure ignores the parent's measure specs.
        height = (int) (300 * dp);
    }

    /** Orders the members by score, highest first, and takes 90 dp of width per member. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Insertion sort, descending and stable, because the test is strict: equal scores keep
        // their order. For example, [3,7,5] becomes [7,3,5] at i=1 and [7,5,3] at i=2.
        for (int i = 1; i < numbers.size(); i++) {
            for (int j = i; j > 0 && numbers.get(j) > numbers.get(j - 1); j--) {
                // remove returns the element, which is re-inserted one place earlier, swapping
                // neighbours; bitmaps gets the same move so each avatar stays with its score.
                numbers.add(j - 1, numbers.remove(j));
                bitmaps.add(j - 1, bitmaps.remove(j));
            }
        }
        // At density 2, four members give 4*90*2 = 720 px.
        width = (int) (numbers.size() * 90 * dp);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = 90 * dp, avatar = 50 * dp, bar = 36 * dp, top = 30 * dp;
        // At density 2, height is 600 px, so base = 600 - 100 - 20 = 480 and top = 60.
        float base = height - avatar - 10 * dp;
        for (int i = 0; i < numbers.size(); i++) {
            float center = slot * i + slot / 2;
            int value = numbers.get(i);
            // At density 2 with value 30 and maxValue 60, the bar is (480-60)*30/60 = 210 px tall,
            // so barTop is 270.
            float barTop = base - (maxValue > 0 ? (base - top) * value / maxValue : 0);
            canvas.drawRect(center - bar / 2, barTop, center + bar / 2, base, barPaint);
            canvas.drawText(String.valueOf(value), center, barTop - 6 * dp, textPaint);
            // Skips the avatar when there are fewer bitmaps than scores.
            if (i < bitmaps.size()) {
                Bitmap b = bitmaps.get(i);
                // Scales the whole bitmap into a 50 dp square that starts 5 dp below the baseline.
                canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()),
                        new RectF(center - avatar / 2, base + 5 * dp, center + avatar / 2, base + 5 * dp + avatar), null);
            }
        }
    }
}
