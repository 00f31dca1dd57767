/*
 * Binds one calendar cell per CalendarDay and compares each with a today value fixed when the
 * adapter is built. Today's cell shows "今" instead of its number. Its marker view and click
 * handler appear only when the ToDayDate stored in the static field (set through Companion) is
 * present and exists. Day colours are worked out after that: later days of today's month and days
 * of other months get a fixed grey, and all other days get the colours captured from the first
 * bound cell.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import cn.torretia.newmymvpkotlin.data.publicdata.ToDayDate;
import cn.torretia.newmymvpkotlin.databinding.ItemCalendarBinding;

import calendar.CalendarDay;

import app.ui.list.BindingAdapter;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.ui.click.ItemClickListener;

public final class CalendarAdapter extends BindingAdapter<CalendarDay, ItemCalendarBinding> {

    public static final Companion Companion = new Companion();
    /**
     * Static, so every CalendarAdapter reads the same value, and it is read at bind time: a change
     * through Companion reaches only cells bound afterwards.
     */
    private static ToDayDate toDayDate;
    private final CalendarDay toDay;
    /**
     * The day text's colours as the layout gives them, taken from the first cell bound; days that
     * are not greyed get them back.
     */
    private ColorStateList dayColors;

    @Override
    public void setDataView(ItemCalendarBinding binding, CalendarDay data, int position) {
        if (this.dayColors == null) {
            this.dayColors = binding.tvDay.getTextColors();
        }
        // Compares whole dates rather than day numbers, so a leading or trailing cell from a
        // neighbouring month with the same day number is not taken for today.
        boolean isToday = Objects.equals(this.toDay.toDate(), data.toDate());
        int day = data.day;
        if (isToday) {
            binding.tvDay.setText("今");
            ToDayDate date = toDayDate;
            if (date == null || !date.getExist()) {
                // INVISIBLE keeps the marker's space so the cell layout does not shift.
                binding.day.setVisibility(View.INVISIBLE);
            } else {
                binding.day.setVisibility(View.VISIBLE);
                // Only this branch installs a root click handler. It passes the cell's position
                // and day to the base adapter's sendOnClick.
                binding.getRoot().setOnClickListener(view -> sendOnClick(view, position, data));
            }
        } else {
            binding.tvDay.setText(String.valueOf(day));
            binding.day.setVisibility(View.INVISIBLE);
        }
        // Days after today in the current month, and days of other months, are greyed out
        CalendarDay calendarDay = this.toDay;
        // Suppose today is day 10: day 12 of the same year and month turns grey, while day 10 and
        // day 3 take the captured colours.
        if (calendarDay.year == data.year && calendarDay.month == data.month && day > calendarDay.day) {
            binding.tvDay.setTextColor(Color.parseColor("#FFADADAD"));
        } else {
            binding.tvDay.setTextColor(this.dayColors);
        }
        // Runs after the colour choice above and overrides it for any month other than today's. It
        // compares the month only, so the same month in another year is not greyed here.
        if (this.toDay.month != data.month) {
            binding.tvDay.setTextColor(Color.parseColor("#FFADADAD"));
        }
    }

    public CalendarAdapter(List<? extends CalendarDay> dataList, ItemClickListener<CalendarDay> itemDataOnClick) {
        super(dataList, itemDataOnClick);
        // Today is captured once, so an adapter kept past midnight keeps comparing against the day
        // it was built.
        this.toDay = new CalendarDay(new Date());
    }

    public static final class Companion {
        private Companion() {
        }

        public final ToDayDate getToDayDate() {
            return CalendarAdapter.toDayDate;
        }

        public final void setToDayDate(ToDayDate toDayDate) {
            CalendarAdapter.toDayDate = toDayDate;
        }
    }
}
