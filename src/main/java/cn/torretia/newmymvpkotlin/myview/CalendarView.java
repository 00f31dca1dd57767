/*
 * Draws a month calendar as a vertical layout: a seven-column week header above a RecyclerView of
 * CalendarDay cells. The constructor builds the header and then fills the grid for today's month.
 * setCalendarData rebuilds the shared days list in whole weeks, padding with days from the
 * neighbouring months, and attaches a fresh adapter. Horizontal swipes in onTouchEvent move to the
 * previous or next month, and tapped days reach the caller through toDayCallback.
 */
package cn.torretia.newmymvpkotlin.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarDay;

import cn.torretia.newmymvpkotlin.adapter.CalendarAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import widget.ItemClickCallback;

import calendar.RecyclerViewFactory;
import calendar.TitleLayoutFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@SuppressLint({"NotifyDataSetChanged"})
public final class CalendarView extends LinearLayout {
    // Receiver for tapped days, set through setToDayCall; while it is null, taps do nothing.
    public Function1<? super CalendarDay, Unit> toDayCallback;
    // X position of the last ACTION_DOWN, which is compared with the ACTION_UP position to find
    // the swipe direction.
    public float touchStartX;
    public final Lazy recyclerViewLazy = LazyKt.lazy(new RecyclerViewFactory(this));
    public final Lazy titleLayoutLazy = LazyKt.lazy(new TitleLayoutFactory(this));
    // Grid contents, handed to each adapter and cleared and refilled in place by setCalendarData.
    public final ArrayList<CalendarDay> days = new ArrayList<>();

    private final LinearLayout getTitleLinearLayout() {
        return (LinearLayout) this.titleLayoutLazy.getValue();
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewLazy.getValue();
    }

    // Redraws the grid from days through the adapter attached now; does nothing while no adapter
    // is set.
    public final void refresh() {
        RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public CalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
        // Week header, starting on Sunday
        for (int i = -1; i < 6; i++) {
            MyTextView myTextView = new MyTextView(getContext());
            myTextView.setText(i == -1 ? "日" : i == 0 ? "一" : i == 1 ? "二" : i == 2 ? "三" : i == 3 ? "四" : i == 4 ? "五" : "六");
            myTextView.setTextSize(20.0f);
            myTextView.setGravity(Gravity.CENTER);
            myTextView.setTextColor(Color.parseColor("#BE2525"));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            layoutParams.gravity = Gravity.CENTER;
            myTextView.setLayoutParams(layoutParams);
            // Each call returns the same lazily created layout, so all seven labels land in one
            // row.
            getTitleLinearLayout().addView(myTextView);
        }
        addView(getTitleLinearLayout());
        addView(getRecyclerView());
        setCalendarData(new CalendarDay(new Date()));
    }

    // Fills days in three parts: previous-month days before day 1, the days of the month, then
    // next-month days after the last day. The grid stays in whole weeks when getWeekDay gives 0
    // for the first column and 6 for the last.
    private final void setCalendarData(CalendarDay calendarDay) {
        CalendarDay firstDay = new CalendarDay(calendarDay.year, calendarDay.month, 1);
        int weekDay = firstDay.getWeekDay();
        days.clear();
        if (weekDay != 0) {
            // Fill the first week with the last days of the previous month
            for (int i = firstDay.getWeekDay(); i > 0; i--) {
                // If day 1 has week day 3, this adds plusDays(-3), then -2, then -1, in date
                // order.
                days.add(firstDay.plusDays(-i));
            }
        }
        days.add(firstDay);
        int i = 1;
        // Tries offsets 1 to 31 from day 1 and keeps only days in the same year and month. For a
        // 30-day month, offsets 30 and 31 fall in the next month and are skipped.
        while (true) {
            int next = i + 1;
            CalendarDay nextDay = firstDay.plusDays(i);
            if (nextDay.year == firstDay.year && nextDay.month == firstDay.month) {
                days.add(nextDay);
            }
            if (next >= 32) {
                break;
            } else {
                i = next;
            }
        }
        if (days.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        CalendarDay lastDay = days.get(days.size() - 1);
        if (lastDay.getWeekDay() != 6) {
            // Fill the last week with the first days of the next month
            int trailingDays = 6 - lastDay.getWeekDay();
            if (trailingDays > 0) {
                int j = 1;
                while (true) {
                    int next = j + 1;
                    // If the last day has week day 2, trailingDays is 4, and plusDays(1) to
                    // plusDays(4) are added, ending on week day 6.
                    days.add(lastDay.plusDays(j));
                    if (j == trailingDays) {
                        break;
                    } else {
                        j = next;
                    }
                }
            }
        }
        getRecyclerView().setAdapter(new CalendarAdapter(days, new ItemClickCallback(new DayClickInvoker())));
    }

    public final void setSetAdapter(boolean enabled) {
    }

    private final class DayClickInvoker implements Function3<View, Integer, CalendarDay, Unit> {
        @Override // kotlin.jvm.functions.Function3
        public final Unit invoke(View view, Integer num, CalendarDay calendarDay) {
            invoke(view, num.intValue(), calendarDay);
            return Unit.INSTANCE;
        }

        public final void invoke(View view, int position, CalendarDay calendarDay) {
            Function1<? super CalendarDay, Unit> callback = CalendarView.this.toDayCallback;
            if (callback != null) {
                callback.invoke(calendarDay);
            }
        }
    }

    public final void setToDayCall(Function1<? super CalendarDay, Unit> callback) {
        this.toDayCallback = callback;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchStartX = motionEvent.getX();
                motionEvent.getY();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                float deltaX = motionEvent.getX() - this.touchStartX;
                CalendarDay calendarDay = null;
                // A drag of more than 30 px to the right shows the previous month, and more than
                // 30 px to the left shows the next. Shorter moves change nothing.
                if (deltaX > 0.0f) {
                    if (deltaX > 30.0f) {
                        // Index 10 stands for the shown month: with at most six leading days, day
                        // 1 sits at index 6 or earlier, so index 10 is between day 5 and day 11.
                        calendarDay = days.get(10).plusMonths(-1);
                        setCalendarData(calendarDay);
                    }
                } else if (Math.abs(deltaX) > 30.0f) {
                    calendarDay = days.get(10).plusMonths(1);
                    setCalendarData(calendarDay);
                }
                this.touchStartX = 0.0f;
            }
        }
        return true;
    }
}
