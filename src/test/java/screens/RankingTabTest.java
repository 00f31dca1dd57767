/*
 * Robolectric tests of the ranking tab's sub-pages, run against the in-process Backend server,
 * which is seeded before each test with a family of two members and three chores. Each test writes
 * finished or assigned chores straight into the Store, then opens the main screen and clicks the
 * third tab. It waits for the sub-page with the wanted tabTitle and checks the chart's bars and
 * numbers (今日, 本周) or the listed task names (未完成). Mum is signed in before any screen opens, and
 * the controller kept in main is torn down before the server stops.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;

import app.task.ui.RankingChildFragment;
import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.activity.MainActivity;
import event.Event;
import event.EventBus;
import widget.RankingChartView;

@RunWith(RobolectricTestRunner.class)
public class RankingTabTest {
    Store store;
    Store.User mum, dad;
    Store.Family family;
    Store.Member mumM, dadM;
    /**
     * Used only by reference: Backend.family adds chores in the templates' order, not the order of
     * the names given, so which name each one holds isn't fixed here.
     */
    Store.Task a, b, c;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // start() resets the Store only when it creates the server, so reset() is what clears a
        // previous test's data while the server keeps running.
        Backend.start();
        Backend.reset();
        store = Backend.store();
        mum = Backend.user("妈妈");
        dad = Backend.user("爸爸");
        family = Backend.family(mum, "洗碗", "拖地", "做饭");
        mumM = family.memberList.get(0);
        // role() makes an empty member and then joins dad into it by its member number; mumM is
        // taken as the family's first member.
        dadM = Backend.role(family, dad);
        a = family.tasks.get(0);
        b = family.tasks.get(1);
        c = family.tasks.get(2);
        Flow.signIn(mum);
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy(); // its pages' pending loads end with it
        Backend.stop();
    }

    private RankingChildFragment page(String title) {
        return page((main = Flow.mainController()).get(), title);
    }

    private RankingChildFragment page(MainActivity main, String title) {
        // Clicking the third tab's view opens the ranking tab; the sub-page is then found by
        // tabTitle, since one fragment class serves every title.
        main.getBinding().tabLayout.getTabAt(2).view.performClick();
        RankingChildFragment[] found = new RankingChildFragment[1];
        Flow.await(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof RankingChildFragment && title.equals(((RankingChildFragment) f).tabTitle)) found[0] = (RankingChildFragment) f;
            return found[0] != null;
        });
        return found[0];
    }

    private RankingChartView chart(String title) {
        ViewGroup view = page(title).getBinding().llAddView;
        // Waits until llAddView holds exactly one child and that child is the chart.
        Flow.await(() -> view.getChildCount() == 1 && view.getChildAt(0) instanceof RankingChartView);
        return (RankingChartView) view.getChildAt(0);
    }

    @Test
    public void todayDrawsOneBarPerMemberInScoreOrder() {
        store.finish(family, a, mumM, LocalDate.now(), mum);
        store.finish(family, c, dadM, LocalDate.now(), dad);
        // The finish from a week back must not count for today; with a worth 5 and c worth 3,
        // numbers is [5, 3] and maxValue is 5.
        store.finish(family, b, dadM, LocalDate.now().minusWeeks(1), dad);
        RankingChartView chart = chart("今日");
        assertEquals(2, chart.bitmaps.size());
        assertEquals(Arrays.asList(Math.max(a.taskScore, c.taskScore), Math.min(a.taskScore, c.taskScore)), chart.numbers);
        assertEquals(Math.max(a.taskScore, c.taskScore), chart.maxValue);
        // Draws into a bitmap of the chart's size and samples points given in dp times density (at
        // density 2, 45dp is 90px): one must be exactly 0xFF3BABFA, the other only not
        // transparent.
        Bitmap drawn = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        float dp = chart.getResources().getDisplayMetrics().density;
        assertEquals(0xFF3BABFA, drawn.getPixel((int) (45 * dp), (int) (chart.height - 70 * dp)));
        assertTrue(Color.alpha(drawn.getPixel((int) (135 * dp), (int) (chart.height - 30 * dp))) > 0);
    }

    @Test
    public void thisWeekSumsTheWeeksReports() {
        store.finish(family, a, mumM, LocalDate.now(), mum);
        store.finish(family, b, mumM, LocalDate.now().with(DayOfWeek.MONDAY), mum);
        store.finish(family, c, dadM, LocalDate.now(), dad);
        // Mum's two finishes this week are summed, including the Monday one; dad's last-week
        // finish is left out, so a=5, b=3, c=4 gives [8, 4].
        store.finish(family, a, dadM, LocalDate.now().minusWeeks(1), dad);
        int mumWeek = a.taskScore + b.taskScore;
        RankingChartView chart = chart("本周");
        assertEquals(Arrays.asList(Math.max(mumWeek, c.taskScore), Math.min(mumWeek, c.taskScore)), chart.numbers);
    }

    /** Reloads the page as each 提交 on 上报任务 does, and waits for the server's answer. */
    private static void report(RankingChildFragment page) {
        // Comparing the first entry by identity ends the wait on any reload, even one that brings
        // back equal scores.
        Object before = page.memberDataList.get(0);
        EventBus.post(new Event("", RankingChildFragment.class.getName()));
        Flow.await(() -> page.memberDataList.get(0) != before);
    }

    @Test
    public void reportsWhileTheMainScreenIsCoveredDrawEachMemberOnceWithTheLatestScores() {
        main = Flow.mainController();
        RankingChildFragment today = page(main.get(), "今日");
        ViewGroup view = today.getBinding().llAddView;
        Flow.await(() -> view.getChildCount() == 1 && view.getChildAt(0) instanceof RankingChartView);
        // Stopping the screen before both reloads checks that answers arriving while it is covered
        // still leave one chart with each member once.
        main.pause().stop();
        store.finish(family, a, mumM, LocalDate.now(), mum);
        report(today);
        store.finish(family, c, dadM, LocalDate.now(), dad);
        report(today);
        main.restart().resume();
        Flow.await(() -> view.getChildCount() == 1);
        RankingChartView chart = (RankingChartView) view.getChildAt(0);
        assertEquals(2, chart.bitmaps.size());
        assertEquals(Arrays.asList(Math.max(a.taskScore, c.taskScore), Math.min(a.taskScore, c.taskScore)), chart.numbers);
    }

    @Test
    public void unfinishedListsAssignedTasksUntilReported() {
        store.assign(family, b, dadM, mum);
        store.finish(family, a, mumM, LocalDate.now(), mum);
        RankingChildFragment page = page("未完成");
        View tasks = page.getBinding().llAddView;
        Flow.await(() -> Flow.texts(tasks).contains(b.taskName));
        assertEquals(2, page.getBinding().llAddTUserImage.getChildCount());
        assertFalse(Flow.texts(tasks).contains(a.taskName));
        store.finish(family, b, dadM, LocalDate.now(), dad);
        // This Event shape differs from report()'s and is posted to make the 未完成 page reload; once
        // b is reported, no task names remain.
        EventBus.post(new Event(0, Boolean.TRUE, RankingChildFragment.class.getName(), "", true));
        Flow.await(() -> !Flow.texts(tasks).contains(b.taskName));
        assertTrue(Flow.texts(tasks).isEmpty());
    }
}
