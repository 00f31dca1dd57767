package calendar;

import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myview.CalendarView;
import kotlin.jvm.functions.Function0;

/**
 * The calendar's day grid: seven columns. It takes no touch itself, so a swipe across the days
 * goes on to CalendarView, which changes the month; a clickable cell (today) still takes its tap.
 */
public final class RecyclerViewFactory implements Function0<RecyclerView> {
    public final CalendarView view;

    public RecyclerViewFactory(CalendarView view) {
        this.view = view;
    }

    @Override
    public RecyclerView invoke() {
        // Each invoke builds a new grid, so every call returns its own instance.
        RecyclerView recyclerView = new RecyclerView(view.getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent e) {
                // Returning false means the grid never consumes a touch sequence, so the gesture
                // stays with the parent.
                return false;
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 7));
        return recyclerView;
    }
}
