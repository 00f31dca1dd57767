/*
 * Robolectric UI tests against the local Backend. Each test calls Harness.signIn with the chores
 * the family should hold, then reads Harness.family, Harness.user and Harness.other. It opens
 * MainActivity, taps views found by their text, and polls with waitFor until the backend's replies
 * reach the screen. Results are checked both on screen and in Backend.store().
 */
package chores;

import static chores.Harness.find;
import static chores.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import org.robolectric.RobolectricTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.task.ui.CalendarFragment;
import app.task.ui.HouseworkFragment;
import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.activity.HouseworkActivity;
import cn.torretia.newmymvpkotlin.activity.MainActivity;
import cn.torretia.newmymvpkotlin.activity.PostTaskActivity;
import cn.torretia.newmymvpkotlin.adapter.TakeAdapter;
import cn.torretia.newmymvpkotlin.activity.TasksActivity;
import cn.torretia.newmymvpkotlin.data.publicdata.AssignList;
import cn.torretia.newmymvpkotlin.databinding.ActivityHouseworkBinding;
import cn.torretia.newmymvpkotlin.databinding.ActivityPostTaskBinding;
import cn.torretia.newmymvpkotlin.databinding.ActivityTasksBinding;
import cn.torretia.newmymvpkotlin.databinding.FragmentCalendarBinding;
import cn.torretia.newmymvpkotlin.databinding.FragmentManifestBinding;
import cn.torretia.newmymvpkotlin.dialog.TasksChooseDialog;
import cn.torretia.newmymvpkotlin.dialog.UserDefinitionDialog;
import com.njwangshibang.szjw.R;

@RunWith(RobolectricTestRunner.class)
public class ChoresTest {

    /**
     * Linear search of the signed-in family's tasks; the first match wins, and null means the
     * chore is absent.
     */
    private static Store.Task chore(String name) {
        for (Store.Task t : Harness.family.tasks) if (t.taskName.equals(name)) return t;
        return null;
    }

    /**
     * Builds a new, fully set-up MainActivity on each call.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The calendar is fragment 0; the housework list used below is fragment 1.
     */
    private static FragmentCalendarBinding calendar(MainActivity main) {
        return (FragmentCalendarBinding) ((CalendarFragment) main.fragments.get(0)).getBinding();
    }

    /**
     * The latest dialog must be a UserDefinitionDialog. The values are strings, so input that is
     * not a valid number can be entered too.
     */
    private static void fill(String name, String score, String weeks) {
        UserDefinitionDialog d = (UserDefinitionDialog) ShadowDialog.getLatestDialog();
        d.getBinding().edWorkName.setText(name);
        d.getBinding().edsetMark.setText(score);
        d.getBinding().edWeekNumber.setText(weeks);
        d.getBinding().tvAddOk.performClick();
    }

    @Test
    public void customChoreIsAddedEditedAndDeleted() {
        Harness.signIn("扫地");
        MainActivity main = main();
        FragmentManifestBinding b = (FragmentManifestBinding) ((HouseworkFragment) main.fragments.get(1)).getBinding();
        View list = b.rvWorkList;
        // Items are labelled with name, a dash and the score, so the seeded chore's label shows
        // that the list has loaded.
        waitFor(() -> find(list, "扫地-2分") != null);

        find(list, "自定义").performClick();
        // Name, score 4 and a count of 3, which the store keeps as taskScore and cnt.
        fill("擦窗", "4", "3");
        waitFor(() -> find(list, "擦窗-4分") != null);
        assertEquals(4, chore("擦窗").taskScore);
        assertEquals(3, chore("擦窗").cnt);
        // Its icon is the default one that the app names, served by the stand-in.
        waitFor(() -> ((ImageView) ((View) find(list, "擦窗-4分").getParent()).findViewById(R.id.ivItemImage)).getDrawable() != null);

        // With edit mode on, tapping an item opens the definition dialog again, and fill uses it.
        b.ivEdit.performClick();
        find(list, "擦窗-4分").performClick();
        fill("擦窗", "6", "3");
        waitFor(() -> find(list, "擦窗-6分") != null);
        assertEquals(6, chore("擦窗").taskScore);

        // In delete mode each item shows its own delete icon, found next to its label.
        b.ivDelete.performClick();
        ((View) find(list, "擦窗-6分").getParent()).findViewById(R.id.ivDelete).performClick();
        waitFor(() -> find(list, "擦窗-6分") == null);
        assertNull(chore("擦窗"));
    }

    @Test
    public void customChoreWithANumberTooLongForAnIntIsAskedForAgain() {
        Harness.signIn("扫地");
        FragmentManifestBinding b = (FragmentManifestBinding) ((HouseworkFragment) main().fragments.get(1)).getBinding();
        waitFor(() -> find(b.rvWorkList, "扫地-2分") != null);
        find(b.rvWorkList, "自定义").performClick();
        // 99999999999 exceeds Integer.MAX_VALUE (2147483647), so it is rejected first in the score
        // field and then in the count field. Each rejection shows its own toast, the dialog stays
        // open and nothing is stored.
        fill("擦窗", "99999999999", "3");
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        fill("擦窗", "4", "99999999999");
        assertEquals("请输入家务次数", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(chore("擦窗"));
    }

    @Test
    public void choresAssignedToAMemberShowInTheirColumnAndOnTheirPage() {
        // Three chores, so the last one can be checked as never assigned.
        Harness.signIn("扫地", "洗碗", "做饭");
        FragmentCalendarBinding cal = calendar(main());
        cal.tvFenTask.performClick();
        ActivityTasksBinding tasks = (ActivityTasksBinding) Harness.started(TasksActivity.class).getBinding();
        // One column per family member.
        waitFor(() -> tasks.llAddTasksList.getChildCount() == 2);
        // Column 0 belongs to Harness.other when the first assign list is theirs, otherwise column
        // 1; this relies on the columns following the order of assignLists.
        int col = ((AssignList) TasksActivity.assignLists.get(0)).getFamilyMemberId() == Harness.other.familyMemberId ? 0 : 1;
        ((ViewGroup) tasks.llAddTasksList.getChildAt(col)).getChildAt(0).findViewById(R.id.ivItemImage).performClick();
        TasksChooseDialog dialog = (TasksChooseDialog) ShadowDialog.getLatestDialog();
        View grid = dialog.getBinding().rvTasksList;
        waitFor(() -> find(grid, "扫地-2分") != null);
        find(grid, "扫地-2分").performClick();
        waitFor(() -> true);
        find(grid, "洗碗-2分").performClick();
        dialog.getBinding().tvSwitchOk.performClick();
        waitFor(() -> find(tasks.llAddTasksList.getChildAt(col), "洗碗") != null);
        assertNotNull(find(tasks.llAddTasksList.getChildAt(col), "扫地"));
        // Members are compared by identity, and exactly the two chosen chores are assigned to
        // Harness.other.
        assertEquals(2, Backend.store().assignments.stream().filter(a -> a.member == Harness.other).count());

        // The member page opens on the first member's done message.
        cal.ivUserHead.performClick();
        ActivityHouseworkBinding page = (ActivityHouseworkBinding) Harness.started(HouseworkActivity.class).getBinding();
        waitFor(() -> find(page.llAddHouseWorkList, "辛苦啦，家务已完成~") != null);
        // The second member's head switches the list to their chores: the two assigned ones, not
        // the unassigned third.
        page.rvUserRoleList.getChildAt(1).findViewById(R.id.ivItemHead).performClick();
        waitFor(() -> find(page.llAddHouseWorkList, "洗碗") != null);
        assertNotNull(find(page.llAddHouseWorkList, "扫地"));
        assertNull(find(page.llAddHouseWorkList, "做饭"));
    }

    @Test
    public void choreReportedDoneYesterdayIsDoneAndCounted() throws InterruptedException {
        Harness.signIn("扫地", "洗碗");
        // The assignment is made in the store directly, without going through the UI.
        Store.Member mom = Harness.family.memberList.get(0);
        Store.Assignment job = Backend.store().assign(Harness.family, chore("洗碗"), mom, Harness.user);
        FragmentCalendarBinding cal = calendar(main());
        cal.tvPostTask.performClick();
        PostTaskActivity post = Harness.started(PostTaskActivity.class);
        ActivityPostTaskBinding b = (ActivityPostTaskBinding) post.getBinding();
        waitFor(() -> !post.allTasks.isEmpty()); // the family's list lands first, or it would replace the member's

        Harness.tap(post, b.tvPostTime);
        assertTrue(post.timeDialog.isShowing());
        // When yesterday falls in the previous month, the month picker is changed through its
        // listener first.
        LocalDate day = LocalDate.now().minusDays(1);
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            NumberPicker month = post.timeDialog.getBinding().numberMonth;
            shadowOf(month).getOnValueChangeListener().onValueChange(month, 0, 1);
        }
        // The day picker is the first child of the day container. Its index is found by its
        // displayed label; the index is -1 if that label is missing.
        NumberPicker days = (NumberPicker) post.timeDialog.getBinding().addNumberDay.getChildAt(0);
        int pick = java.util.Arrays.asList(days.getDisplayedValues()).indexOf(day.getDayOfMonth() + "日");
        shadowOf(days).getOnValueChangeListener().onValueChange(days, 0, pick);
        post.timeDialog.getBinding().tvTimeOk.performClick();
        assertEquals(day.getYear() + "年" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日", b.tvPostTime.getText().toString());

        // Submitting with no chore selected only shows a toast.
        b.tvPostOk.performClick();
        assertEquals("快去选择已经完成的任务提交吧", ShadowToast.getTextOfLatestToast());

        // Switches the list to the member's own chores, which are shown through a TakeAdapter.
        b.tvUserPostWork.performClick();
        waitFor(() -> b.rvHouseWorkList.getAdapter() instanceof TakeAdapter && find(b.rvHouseWorkList, "洗碗") != null);
        ((View) find(b.rvHouseWorkList, "洗碗").getParent()).findViewById(R.id.ivItemImage).performClick();
        b.tvPostOk.performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store records yesterday as the date the chore was done.
        assertEquals(day, job.done);
        // The done chore is counted once, in whichever of the two day counters it belongs to.
        waitFor(() -> Integer.parseInt(cal.tvDayNumber.getText().toString()) + Integer.parseInt(cal.tvDayNumber1.getText().toString()) == 1);

        Thread.sleep(600); // the calendar drops a click within 600 ms of its last one (tvPostTask)
        cal.ivUserHead.performClick();
        ActivityHouseworkBinding page = (ActivityHouseworkBinding) Harness.started(HouseworkActivity.class).getBinding();
        waitFor(() -> find(page.llAddHouseWorkList, "辛苦啦，家务已完成~") != null);
    }

    @Test
    public void aMemberWithNoAssignmentListShowsNoneOfTheLastMembersChores() {
        Harness.signIn("扫地", "洗碗");
        Backend.store().assign(Harness.family, chore("洗碗"), Harness.family.memberList.get(0), Harness.user);
        // Dad took the second place and has since cancelled his account: the family data shown still lists it.
        Store.User dad = Backend.user("爸爸");
        // Dad takes Harness.other's member number and is then deleted, while the family still
        // lists that place.
        Backend.store().join(dad, null, Harness.other.familyMemberNo, null);
        Backend.store().deleteUser(dad);
        calendar(main()).tvPostTask.performClick();
        PostTaskActivity post = Harness.started(PostTaskActivity.class);
        ActivityPostTaskBinding b = (ActivityPostTaskBinding) post.getBinding();
        waitFor(() -> !post.allTasks.isEmpty());
        b.tvUserPostWork.performClick();
        waitFor(() -> b.rvHouseWorkList.getAdapter() instanceof TakeAdapter && find(b.rvHouseWorkList, "洗碗") != null);
        // Selects the second member, whose place Dad held, and who has no assignment list.
        b.rvUserRoleList.getChildAt(1).findViewById(R.id.ivItemHead).performClick();
        waitFor(() -> true);
        // The first member's chore no longer shows after switching to the second member.
        assertNull(find(b.rvHouseWorkList, "洗碗"));
    }
}
