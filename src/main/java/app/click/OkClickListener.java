/*
 * Shared click listener whose kind, fixed at construction, decides how the untyped target is cast
 * and which action runs; kinds 0 to 12 have their own case and every other value toggles edit mode
 * on a HouseworkFragment. Actions include dialog handlers, input checks that either show a toast
 * or hand the data to the activity's presenter, tab switching, and starting ChooseHeadActivity
 * through the application context. Kind 1 passes "setUpFamily" to the head chooser, the string
 * DialogClickListener case 1 compares with the chooser's source to open SetUpFamilyActivity.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import common.util.BundleUtils;
import cn.torretia.newmymvpkotlin.activity.AgreementActivity;
import cn.torretia.newmymvpkotlin.activity.ChooseHeadActivity;
import cn.torretia.newmymvpkotlin.activity.GuideActivity;
import cn.torretia.newmymvpkotlin.activity.OpinionActivity;
import cn.torretia.newmymvpkotlin.activity.PostTaskActivity;
import cn.torretia.newmymvpkotlin.activity.SetUpFamilyActivity;
import cn.torretia.newmymvpkotlin.adapter.HouseWorkAdapter;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.dialog.CalendarDialog;
import cn.torretia.newmymvpkotlin.dialog.ChooseTimeDialog;
import cn.torretia.newmymvpkotlin.dialog.ReviseDialog;
import cn.torretia.newmymvpkotlin.dialog.RoleSwitchDialog;
import cn.torretia.newmymvpkotlin.dialog.ShareDialog;
import cn.torretia.newmymvpkotlin.dialog.TasksChooseDialog;
import cn.torretia.newmymvpkotlin.dialog.UserDefinitionDialog;
import cn.torretia.newmymvpkotlin.dialog.WeekNumberDialog;
import app.task.ui.HouseworkFragment;

import com.njwangshibang.szjw.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import repository.DataRepository;
import event.Event;
import event.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener
        implements View.OnClickListener {
    /**
     * Declared as Object, so a target that does not match the kind is only caught by the cast
     * inside onClick.
     */
    public final Object target;
    public final int kind;

    public OkClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // Default comes first in the switch but still only runs for kinds without a case of
            // their own.
            default: {
                // The fragment's deleteMode and canEdit are read and changed directly, and the
                // adapter learns of each change only through the posted events.
                HouseworkFragment fragment = (HouseworkFragment) this.target;
                // Leaving delete mode is posted first, so the adapter sees delete off before the
                // edit change. For example, with delete on and edit off it posts (0,
                // false) and then (1, true).
                if (fragment.deleteMode) {
                    fragment.deleteMode = false;
                    Boolean value = Boolean.FALSE;
                    String name = HouseWorkAdapter.class.getName();
                    EventBus.post(new Event(0, value, name, "", true));
                }
                // Toggles edit mode and posts the new value with event type 1.
                boolean editMode = fragment.canEdit ^= true;
                Boolean value = editMode;
                String name = HouseWorkAdapter.class.getName();
                EventBus.post(new Event(1, value, name, "", true));
                return;
            }
            // Kinds 5 to 12 only forward the clicked view to a handler on the dialog, some static
            // methods taking the dialog as first argument, some instance methods.
            case 12:
                WeekNumberDialog.onCloseClick((WeekNumberDialog) this.target, view);
                return;
            case 11:
                UserDefinitionDialog.onBreakClick((UserDefinitionDialog) this.target, view);
                return;
            case 10:
                TasksChooseDialog.onOkClick((TasksChooseDialog) this.target, view);
                return;
            case 9:
                ShareDialog.onWxShareClick((ShareDialog) this.target, view);
                return;
            case 8:
                ((RoleSwitchDialog) this.target).dismissFromClose(view);
                return;
            case 7:
                ((ReviseDialog) this.target).saveMark(view);
                return;
            case 6:
                ChooseTimeDialog.onConfirmClick((ChooseTimeDialog) this.target, view);
                return;
            case 5:
                ((CalendarDialog) this.target).dismissFromBreak(view);
                return;
            case 4: {
                SetUpFamilyActivity activity = (SetUpFamilyActivity) this.target;
                ArrayList list = new ArrayList<>();
                // Only tasks marked chosen in the shared static houseTasks list are collected; the
                // activity instance is used only for its presenter and avatarUrl.
                for (HomeTaskData data : SetUpFamilyActivity.houseTasks) {
                    if (data.isChoose()) {
                        list.add(data);
                    }
                }
                // No chosen task means a toast and no request.
                if (list.size() == 0) {
                    DataRepository.showToast("\u8bf7\u9009\u62e9\u5bb6\u52a1\u518d\u6765\u521b\u5efa\u5427\uff01");
                } else {
                    activity.getPresenter().request(list, activity.avatarUrl);
                }
                return;
            }
            case 3: {
                // The all tab is highlighted and the user tab greyed. showAllTasks is set before
                // loadAllTasks so the load uses it.
                PostTaskActivity activity = (PostTaskActivity) this.target;
                activity.getBinding().tvAllPostWork
                        .setBackgroundResource(R.drawable.shape_blue21);
                TextView tvAllPostWork = activity.getBinding().tvAllPostWork;
                tvAllPostWork.setTextColor(ContextCompat.getColor(activity, R.color.white));
                activity.getBinding().tvUserPostWork
                        .setBackgroundResource(R.drawable.shape_huise21);
                // The greyed text uses a fixed ARGB colour string, while the highlighted text
                // takes white from the colour resources.
                activity.getBinding().tvUserPostWork.setTextColor(Color.parseColor("#FF9B9B9B"));
                activity.showAllTasks = true;
                activity.loadAllTasks();
                return;
            }
            case 2: {
                OpinionActivity activity = (OpinionActivity) this.target;
                String content = activity.getBinding().tvOpinionContent.getText().toString();
                String phone = activity.getBinding().tvOpinionPhone.getText().toString();
                String message;
                // TextUtils.isEmpty treats both null and empty as missing, so either empty field
                // skips the request and shows the toast from the else branch.
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(phone)) {
                    // A resend is blocked when the content equals the last posted content; for
                    // example posting "abc", then tapping again with "abc" shows a toast instead
                    // of requesting, while "abcd" goes through.
                    if (!Intrinsics.areEqual(content, activity.postContent)) {
                        // postContent is set before the request is made, so the next tap compares
                        // against this text.
                        activity.postContent = content;
                        activity.getPresenter().request(activity.postContent, phone);
                        return;
                    }
                    message = "\u8bf7\u8f93\u5165\u4e0d\u540c\u7684\u5efa\u8bae\u54e6\uff01";
                } else {
                    message = "\u8bf7\u8f93\u5165\u5b8c\u6574\u4fe1\u606f\uff01";
                }
                DataRepository.showToast(message);
                return;
            }
            case 1: {
                Activity activity = (GuideActivity) this.target;
                Object[] extras = {"setUpFamily"};
                Intent intent = new Intent(AppClient.appContext, ChooseHeadActivity.class)
                        .putExtras(BundleUtils.bundleOf(extras));
                // NEW_TASK is needed when starting from the
                // Application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppClient.appContext.startActivity(intent);
                activity.finish();
                return;
            }
            case 0: {
                AgreementActivity activity = (AgreementActivity) this.target;
                // Back navigation goes through the WebView's own history first; the activity
                // finishes only once no earlier page is left.
                if (activity.getBinding().wvAgreement.canGoBack()) {
                    activity.getBinding().wvAgreement.goBack();
                } else {
                    activity.finish();
                }
                return;
            }
        }

    }
}
