package chores;

import static chores.Harness.find;
import static chores.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.robolectric.RobolectricTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.task.ui.HouseworkFragment;
import backend.Store;
import cn.torretia.newmymvpkotlin.activity.MainActivity;
import cn.torretia.newmymvpkotlin.databinding.FragmentManifestBinding;
import cn.torretia.newmymvpkotlin.dialog.UserDefinitionDialog;
import com.njwangshibang.szjw.R;

@RunWith(RobolectricTestRunner.class)
public class ChoresTest {

    private static Store.Task chore(String name) {
        for (Store.Task t : Harness.family.tasks) if (t.taskName.equals(name)) return t;
        return null;
    }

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManifestBinding b = (FragmentManifestBinding) ((HouseworkFragment) main.fragments.get(1)).getBinding();
        View list = b.rvWorkList;
        waitFor(() -> find(list, "扫地-2分") != null);

        find(list, "自定义").performClick();
        fill("擦窗", "4", "3");
        waitFor(() -> find(list, "擦窗-4分") != null);
        assertEquals(4, chore("擦窗").taskScore);
        assertEquals(3, chore("擦窗").cnt);

        b.ivEdit.performClick();
        find(list, "擦窗-4分").performClick();
        fill("擦窗", "6", "3");
        waitFor(() -> find(list, "擦窗-6分") != null);
        assertEquals(6, chore("擦窗").taskScore);

        b.ivDelete.performClick();
        ((View) find(list, "擦窗-6分").getParent()).findViewById(R.id.ivDelete).performClick();
        waitFor(() -> find(list, "擦窗-6分") == null);
        assertNull(chore("擦窗"));
    }
}
