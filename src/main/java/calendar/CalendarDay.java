/*
 * A calendar day as year, month 1 to 12 and day, built from a Date or from numbers. Every
 * calculation rebuilds a local Calendar at midnight and reads the result back.
 */
package calendar;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDay() {
        this(new Date());
    }

    public CalendarDay(Date date) {
        this(of(date));
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private CalendarDay(Calendar c) {
        // Calendar counts months from 0, hence the +1 here and the -1 in calendar().
        this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar of(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private Calendar calendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar is lenient by default, so out-of-range input rolls over: month 13 of a year
        // becomes month 1 of the next.
        c.set(year, month - 1, day);
        return c;
    }

    public Date toDate() {
        return calendar().getTime();
    }

    public int getWeekDay() {
        // Sunday gives 0 and Saturday gives 6.
        return calendar().get(Calendar.DAY_OF_WEEK) - 1;
    }

    public CalendarDay plusDays(int days) {
        Calendar c = calendar();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new CalendarDay(c);
    }

    public CalendarDay plusMonths(int months) {
        Calendar c = calendar();
        c.add(Calendar.MONTH, months);
        return new CalendarDay(c);
    }
}
