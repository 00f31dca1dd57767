/*
 * Tests the main screen for a signed-in user whose family has three tasks. It covers the four tabs
 * and the pages they select, and the week and day counts the calendar tab shows from tasks
 * finished and assigned in the Backend store. It also covers the dialog opened from today's marker
 * and month changes made by swiping the calendar grid. Tab state is read from the icon's pixel and
 * the title's text colour. calendar() gets the calendar fragment's binding out of MainActivity,
 * and swipeAcrossTheDays() sends a touch sequence through the activity.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import app.task.ui.CalendarFragment;
import backend.Backend;
import backend.Store;
import calendar.CalendarDay;
import cn.torretia.newmymvpkotlin.activity.MainActivity;
import cn.torretia.newmymvpkotlin.adapter.CalendarAdapter;
import com.njwangshibang.szjw.R;
import cn.torretia.newmymvpkotlin.databinding.FragmentCalendarBinding;
import cn.torretia.newmymvpkotlin.databinding.ItemMainTabBinding;
import cn.torretia.newmymvpkotlin.myview.CalendarView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Store store;
    Store.User mum;
    Store.Family family;
    Store.Member me;

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        store = Backend.store();
        mum = Backend.user("妈妈");
        family = Backend.family(mum, "洗碗", "拖地", "做饭");
        // me is the first member of the new family; the tests below finish tasks for it and assign
        // tasks to it.
        me = family.memberList.get(0);
        Flow.signIn(mum);
        CalendarAdapter.Companion.setToDayDate(null); // static: an earlier test's day would pass for this one's
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static int iconColour(TabLayout.Tab tab) {
        Drawable d = ItemMainTabBinding.bind(tab.getCustomView()).itemHomeImage.getDrawable();
        // Samples the pixel at (1, 1) of the tab icon; a drawable that is not a bitmap gives 0,
        // which near() matches to neither tab colour, since alpha differs by 255.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(1, 1) : 0;
    }

    private static boolean near(int a, int b) {
        // Compares the four 8-bit channels one by one and allows a difference of up to 4 in each;
        // for example, 0xFF3BABFA and 0xFF3DABFA differ by 2 in one channel and count as near.
        for (int shift = 0; shift < 32; shift += 8)
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 4) return false;
        return true;
    }

    @Test
    public void mainOpensOnCalendarAndEachTabSelectsItsPage() {
        MainActivity main = Flow.main();
        TabLayout tabs = main.getBinding().tabLayout;
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, main.getBinding().viewPager.getCurrentItem());
        // The order visits every tab and ends by going back to tab 0, which is selected at the
        // start.
        for (int i : new int[]{0, 2, 1, 3, 0}) {
            tabs.getTabAt(i).view.performClick();
            int selected = i;
            // The icon colour is polled, while the title colours below are checked at once.
            Flow.await(() -> near(iconColour(tabs.getTabAt(selected)), 0xFF3BABFA));
            assertEquals(i, main.getBinding().viewPager.getCurrentItem());
            for (int j = 0; j < 4; j++) {
                int other = j;
                if (j != i) Flow.await(() -> near(iconColour(tabs.getTabAt(other)), 0xFF999999));
                TextView title = ItemMainTabBinding.bind(tabs.getTabAt(j).getCustomView()).itemHomeText;
                assertEquals(j == i ? 0xFF3BABFA : 0xFF999999, title.getCurrentTextColor());
            }
        }
    }

    private FragmentCalendarBinding calendar(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CalendarFragment) return ((CalendarFragment) f).getBinding();
        // Thrown when none of Main's fragments is a CalendarFragment.
        throw new AssertionError("no calendar tab");
    }

    @Test
    public void calendarShowsTheWeekCountsOfTheStandIn() {
        Store.Task dishes = family.tasks.get(0), floor = family.tasks.get(1);
        store.finish(family, dishes, me, LocalDate.now(), mum);
        store.finish(family, floor, me, LocalDate.now(), mum);
        // The dishes finished a week ago fall before the current week; the floor task is both
        // finished today and assigned.
        store.finish(family, dishes, me, LocalDate.now().minusWeeks(1), mum);
        store.assign(family, floor, me, mum);
        FragmentCalendarBinding b = calendar(Flow.main());
        // The week mark is polled until it reads 5; the other counts are then asserted at once.
        Flow.await(() -> "5".equals(b.tvWeekMark.getText().toString()));
        assertEquals("2", b.tvDayNumber.getText().toString());
        assertEquals("3", b.tvWeekNumber.getText().toString());
        assertEquals("1", b.tvDayNumber1.getText().toString());
        assertEquals("1", b.tvWeekNumber1.getText().toString());
        // The per-task week mark must equal the dishes task's score.
        assertEquals(String.valueOf(dishes.taskScore), b.tvWeekMark1.getText().toString());
    }

    @Test
    public void todayMarkerOpensTodaysTasksAndNextPagesThroughThem() {
        Store.User dad = Backend.user("爸爸");
        // Dad joins the family and assigns the first and third tasks; the dialog must name him
        // together with the first task.
        Backend.role(family, dad);
        Store.Task first = family.tasks.get(0), second = family.tasks.get(2);
        store.assign(family, first, me, dad);
        store.assign(family, second, me, dad);
        FragmentCalendarBinding b = calendar(Flow.main());
        // Waits until the adapter's static today date is set and exists before looking for the
        // marker.
        Flow.await(() -> CalendarAdapter.Companion.getToDayDate() != null && CalendarAdapter.Companion.getToDayDate().getExist());
        View today = Flow.find(b.calendarView, "今");
        while (!today.hasOnClickListeners()) today = (View) today.getParent();
        today.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView content = dialog.findViewById(R.id.tvContent), next = dialog.findViewById(R.id.tvNext);
        assertTrue(content.getText().toString(), content.getText().toString().contains("爸爸") && content.getText().toString().contains(first.taskName));
        next.performClick();
        assertTrue(content.getText().toString().contains(second.taskName));
        next.performClick();
        // Pressing next on the last of the two assigned tasks leaves the button disabled.
        assertFalse(next.isEnabled());
    }

    @Test
    public void swipingTheCalendarChangesTheMonth() {
        MainActivity main = Flow.main();
        CalendarView view = calendar(main).calendarView;
        CalendarDay now = new CalendarDay();
        swipeAcrossTheDays(main, view, 6, 0);
        // Index 10 sits in the grid's second week, which the test takes as belonging to the shown
        // month; swiping from column 6 to 0 moves it one month forward.
        assertEquals(now.plusMonths(1).month, view.days.get(10).month);
        swipeAcrossTheDays(main, view, 0, 6);
        assertEquals(now.month, view.days.get(10).month);
    }

    /** A finger put down on a day of the grid's first week (the second's, if that day is today, which takes its own tap) and moved along it. */
    private static void swipeAcrossTheDays(MainActivity main, CalendarView view, int fromColumn, int toColumn) {
        // The calendar's second child is the day grid, in which each week takes seven children.
        ViewGroup grid = (ViewGroup) view.getChildAt(1);
        // Only the starting column is checked for a click listener; the end column stays in the
        // same row.
        int week = grid.getChildAt(fromColumn).hasOnClickListeners() ? 7 : 0;
        View from = grid.getChildAt(week + fromColumn), to = grid.getChildAt(week + toColumn);
        int[] a = new int[2], b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        // Both points are view centres in window coordinates, and the whole swipe keeps the
        // starting y.
        float x = a[0] + from.getWidth() / 2f, y = a[1] + from.getHeight() / 2f, x2 = b[0] + to.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share downTime t, with event times 25 ms apart; the move lands
        // halfway, and idling afterwards lets the resulting month change run.
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, (x + x2) / 2, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
