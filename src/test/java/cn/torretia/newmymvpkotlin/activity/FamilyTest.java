package cn.torretia.newmymvpkotlin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.njwangshibang.szjw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.dialog.ReviseDialog;
import cn.torretia.newmymvpkotlin.dialog.UserDefinitionDialog;
import cn.torretia.newmymvpkotlin.dialog.WeekNumberDialog;

@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    private Store.User user;

    @Before
    public void setUp() {
        Flow.reset();
        SetUpFamilyActivity.houseTasks.clear(); // static: an earlier test's chores would pass for this one's
        // A new user with no family; the tests start from GuideActivity's create and join buttons.
        user = Backend.user("小明");
        AppClient.userData.isLogin = true;
        AppClient.userData.token = user.token;
        AppClient.userData.userId = String.valueOf(user.id);
        AppClient.userData.nickname = user.nickname;
    }

    /** Clicks the view with the given id in the list's row at position. */
    private static void tapRow(RecyclerView list, int position, int id) {
        // RecyclerView binds rows during layout, which can come after the data arrives, so the
        // wait is for a bound holder at that position and not only for the data.
        Flow.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** From ChooseHead: picks the second avatar and confirms. */
    private static String pickHead() {
        ChooseHeadActivity head = Flow.follow(ChooseHeadActivity.class);
        // Position 1 is the second avatar; its url is returned so the caller can check it reached
        // the next screen.
        tapRow(head.getBinding().rvHeadList, 1, R.id.ivItemHead);
        head.getBinding().tvAddFamily.performClick();
        return head.selectedHead.getUrl();
    }

    private SetUpFamilyActivity openSetUp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.getBinding().tvSetUpFamily.performClick();
        // The guide screen must finish as soon as family creation is chosen.
        assertTrue(guide.isFinishing());
        String avatar = pickHead();
        SetUpFamilyActivity setUp = Flow.follow(SetUpFamilyActivity.class);
        assertEquals(avatar, setUp.avatarUrl);
        // Nine chores load by default into the static list; tapping the image in the last row,
        // position 8, opens UserDefinitionDialog.
        Flow.await(() -> SetUpFamilyActivity.houseTasks.size() == 9);
        return setUp;
    }

    @Test
    public void createFamilyWithChosenChores() {
        SetUpFamilyActivity setUp = openSetUp();
        RecyclerView list = setUp.getBinding().rvHouseworkList;
        // Rows 0 and 2 are chosen by their images; tapping row 2's name opens ReviseDialog for
        // that chore.
        tapRow(list, 0, R.id.ivItemImage);
        tapRow(list, 2, R.id.ivItemImage);
        tapRow(list, 2, R.id.tvSetUpName);
        ReviseDialog revise = (ReviseDialog) ShadowDialog.getLatestDialog();
        revise.getBinding().edMark.setText("7");
        // tvAdd raises the weekly count by one, from the default 2 to 3, and the score is set to
        // 7, which gives the "7/3" checked below. An untouched chore stays at "2/2".
        revise.getBinding().tvAdd.performClick();
        revise.getBinding().tvMarkOk.performClick();
        tapRow(list, 8, R.id.ivItemImage);
        UserDefinitionDialog custom = (UserDefinitionDialog) ShadowDialog.getLatestDialog();
        custom.getBinding().edWorkName.setText("遛狗");
        custom.getBinding().edsetMark.setText("4");
        custom.getBinding().edWeekNumber.setText("5");
        custom.getBinding().tvAddOk.performClick();
        // After the custom chore is added, the list holds a tenth entry at index 9 with the custom
        // placeholder name.
        assertEquals("自定义", SetUpFamilyActivity.houseTasks.get(9).getTaskName());
        tapRow(list, 8, R.id.ivItemImage);
        setUp.getBinding().tvGoMyFamily.performClick();

        Flow.follow(SplashActivity.class);
        Store.Family family = Backend.store().familyOf(user);
        assertEquals(user.id, family.memberList.get(0).userId);
        assertEquals(setUp.avatarUrl, family.memberList.get(0).avatarUrl);
        Map<String, String> chores = new HashMap<>();
        for (Store.Task t : family.tasks) chores.put(t.taskName, t.taskScore + "/" + t.cnt);
        assertEquals(3, chores.size());
        assertEquals("2/2", chores.get("扫地"));
        assertEquals("7/3", chores.get("洗碗"));
        assertEquals("4/5", chores.get("遛狗"));
        Flow.follow(MainActivity.class);
    }

    @Test
    public void weeklyCountDialogSetsEveryChore() {
        SetUpFamilyActivity setUp = openSetUp();
        // Pressing the minus button twice from the default 2 stops at 1 and shows a toast. Two
        // presses of plus then give 3, which the confirm writes into the label and into every
        // chore's count.
        chores.Harness.tap(setUp, setUp.getBinding().tvWeekNumber);
        WeekNumberDialog dialog = setUp.weekNumberDialog;
        assertTrue(dialog.isShowing());
        dialog.getBinding().ivAJJNumber.performClick();
        dialog.getBinding().ivAJJNumber.performClick();
        assertEquals("1", dialog.getBinding().tvWeekNumber.getText().toString());
        assertEquals("次数不能少于1哦", ShadowToast.getTextOfLatestToast());
        dialog.getBinding().ivAddNumber.performClick();
        dialog.getBinding().ivAddNumber.performClick();
        dialog.getBinding().tvWeekNumberOk.performClick();
        assertEquals("3", setUp.getBinding().tvWeekNumber.getText().toString());
        for (HomeTaskData t : SetUpFamilyActivity.houseTasks) assertEquals(3, t.getCnt());
        // A second visit loads the chores afresh instead of adding them again.
        Robolectric.buildActivity(SetUpFamilyActivity.class).setup();
        Flow.await(() -> SetUpFamilyActivity.houseTasks.get(0).getCnt() == 2);
        assertEquals(9, SetUpFamilyActivity.houseTasks.size());
    }

    private AddFamilyActivity join(String familyNo, String memberNo) {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.getBinding().tvAddFamily.performClick();
        AddFamilyActivity add = Flow.follow(AddFamilyActivity.class);
        // A family number is submitted with the first button and a member number with the second.
        // Either way the avatar is picked afterwards, so ChooseHeadActivity must start even for a
        // number that turns out unknown.
        if (familyNo != null) {
            add.getBinding().edFamilyId.setText(familyNo);
            add.getBinding().tvAddFamilyOK.performClick();
        } else {
            add.getBinding().edMemberId.setText(memberNo);
            add.getBinding().tvAddFamilyOK1.performClick();
        }
        pickHead();
        return add;
    }

    @Test
    public void joinByFamilyNumber() {
        Store.Family family = Backend.family(Backend.user("妈妈"), "扫地");
        AddFamilyActivity add = join(family.familyNo, null);
        SplashActivity splash = Flow.follow(SplashActivity.class);
        assertTrue(add.isFinishing());
        // The user now belongs to that family, which holds the owner and the new member.
        assertEquals(family, Backend.store().familyOf(user));
        assertEquals(2, family.memberList.size());
        Flow.await(splash::isFinishing); // Splash goes on to the main page before the next test begins
    }

    @Test
    public void joinByMemberNumber() {
        Store.Family family = Backend.family(Backend.user("妈妈"), "扫地");
        // This role starts with no user. Joining by its member number must hand it to this user,
        // so the family still has two members, not three.
        Store.Member role = Backend.role(family, null);
        join(null, role.familyMemberNo);
        SplashActivity splash = Flow.follow(SplashActivity.class);
        assertEquals(user.id, role.userId);
        assertEquals(2, family.memberList.size());
        Flow.await(splash::isFinishing); // Splash goes on to the main page before the next test begins
    }

    @Test
    public void unknownNumberShowsErrorAndStays() {
        AddFamilyActivity add = join("424242", null);
        // The unknown number is reported by toast after the avatar step, and the screen stays
        // open. No family is linked to the user, and the start queue, which Flow.follow drained,
        // stays empty.
        Flow.await(() -> "家庭ID不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertNull(Backend.store().familyOf(user));
        assertNull(Flow.nextStarted());
    }
}
