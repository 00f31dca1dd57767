package p1;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myview.CalendarView;
import kotlin.jvm.functions.Function0;

/**
 * The calendar's day grid: seven columns.
 */
public final class RecyclerViewFactory implements Function0<RecyclerView> {
    public final CalendarView view;

    public RecyclerViewFactory(CalendarView view) {
        this.view = view;
    }

    @Override
    public RecyclerView invoke() {
        RecyclerView recyclerView = new RecyclerView(view.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 7));
        return recyclerView;
    }
}
