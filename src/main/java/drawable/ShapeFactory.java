package drawable;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Plain rounded page backgrounds: a tinted one for lists of open tasks, a white one otherwise. */
public final class ShapeFactory {
    public static Drawable createShape(boolean tinted) {
        GradientDrawable shape = new GradientDrawable();
        // An AARRGGBB string, so FF makes the tint fully opaque.
        shape.setColor(tinted ? Color.parseColor("#FFF3F7FD") : Color.WHITE);
        // The radius is in pixels, not dp, so the corners look smaller on denser screens.
        shape.setCornerRadius(20f);
        return shape;
    }
}
