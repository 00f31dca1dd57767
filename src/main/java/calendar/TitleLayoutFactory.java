/*
 * Each invoke builds a new, empty horizontal row in the calendar view's context. The row is full
 * width and as tall as its content, and it starts with no children.
 */
package calendar;

import android.widget.LinearLayout;

import cn.torretia.newmymvpkotlin.myview.CalendarView;
import kotlin.jvm.functions.Function0;

/**
 * The calendar's week-day header row.
 */
public final class TitleLayoutFactory implements Function0<LinearLayout> {
    public final CalendarView view;

    public TitleLayoutFactory(CalendarView view) {
        this.view = view;
    }

    @Override
    public LinearLayout invoke() {
        LinearLayout layout = new LinearLayout(view.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
