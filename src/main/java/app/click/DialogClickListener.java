/*
 * Routes clicks from many screens through one listener: the kind passed to the constructor picks
 * which type target is cast to and what runs, so a mismatched pair fails with ClassCastException
 * on click. Handlers call into the target dialog, activity or fragment, start an activity through
 * the application context with FLAG_ACTIVITY_NEW_TASK, or post an Event on EventBus addressed by a
 * class name. Cases 0 and 1 form a chain: case 0 opens the head chooser with the "AddFamily"
 * extra, and case 1 compares the chooser's source against that same string to decide where the
 * chosen head goes.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.util.BundleUtils;
import cn.torretia.newmymvpkotlin.activity.AddFamilyActivity;
import cn.torretia.newmymvpkotlin.activity.ChooseHeadActivity;
import cn.torretia.newmymvpkotlin.activity.HouseworkActivity;
import cn.torretia.newmymvpkotlin.activity.SetUpFamilyActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData;
import cn.torretia.newmymvpkotlin.dialog.CalendarDialog;
import cn.torretia.newmymvpkotlin.dialog.ReviseDialog;
import cn.torretia.newmymvpkotlin.dialog.RoleSwitchDialog;
import cn.torretia.newmymvpkotlin.dialog.ShareDialog;
import cn.torretia.newmymvpkotlin.dialog.UpdateDialog;
import cn.torretia.newmymvpkotlin.dialog.UserDefinitionDialog;
import cn.torretia.newmymvpkotlin.dialog.WeekNumberDialog;
import repository.DataRepository;
import event.Event;
import event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import permission.dialog.ToastDialog;
import app.task.ui.MyFragment;


import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Typed only as OnCreateContextMenuListener; each case downcasts it to the concrete dialog,
     * activity or fragment it expects.
     */
    public final View.OnCreateContextMenuListener target;
    /**
     * Selects the branch in onClick; values 0 to 12 have their own case, and anything else falls
     * to the settings-opening default.
     */
    public final int kind;

    public DialogClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 12: {
                ToastDialog dialog = (ToastDialog) this.target;
                // The callback is optional; when set it receives true before the dialog closes,
                // the same signal the default case sends after opening settings.
                Function1 callback = dialog.callback;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                dialog.dismiss();
                return;
            }
            case 11: {
                MyFragment fragment = (MyFragment) this.target;
                fragment.roleSwitchDialog.show();
                return;
            }
            case 10:
                WeekNumberDialog.onMinusClick((WeekNumberDialog) this.target, view);
                return;
            case 9:
                UserDefinitionDialog.onAddOkClick((UserDefinitionDialog) this.target, view);
                return;
            case 8:
                UpdateDialog.onBreakClick((UpdateDialog) this.target, view);
                return;
            case 7:
                ShareDialog.onCloseClick((ShareDialog) this.target, view);
                return;
            case 6:
                ((RoleSwitchDialog) this.target).confirmSwitch(view);
                return;
            case 5:
                ((ReviseDialog) this.target).decreaseWeek(view);
                return;
            case 4:
                ((CalendarDialog) this.target).showNextOrDisable(view);
                return;
            case 3: {
                SetUpFamilyActivity activity = (SetUpFamilyActivity) this.target;
                WeekNumberDialog weekNumberDialog = activity.weekNumberDialog;
                // Passes the activity's current weekNumber into the dialog before showing it, so
                // the dialog opens on that value.
                weekNumberDialog.setWeekNumber(activity.weekNumber).show();
                return;
            }
            case 2: {
                Activity activity = (HouseworkActivity) this.target;
                activity.finish();
                return;
            }
            case 1: {
                ChooseHeadActivity activity = (ChooseHeadActivity) this.target;
                // With no head selected only a toast is shown and the activity stays open; the
                // finish call below is reached only after a head was chosen.
                if (activity.selectedHead == null) {
                    DataRepository.showToast("\u8bf7\u9009\u62e9\u4e00\u4e2a\u5934\u50cf\u5427");
                } else {
                    String source = activity.source;
                    // Intrinsics.areEqual tolerates a null source, which then falls through to the
                    // MyFragment branch.
                    if (Intrinsics.areEqual(source, "setUpFamily")) {
                        Object[] extras = new Object[1];
                        extras[0] = activity.selectedHead.getUrl();
                        // The head URL is the only extra handed to SetUpFamilyActivity, and in
                        // this branch no event is posted.
                        Intent intent = new Intent(AppClient.appContext, SetUpFamilyActivity.class)
                                .putExtras(BundleUtils.bundleOf(extras));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppClient.appContext.startActivity(intent);
                    } else {
                        Event event;
                        if (Intrinsics.areEqual(source, "AddFamily")) {
                            String url = activity.selectedHead.getUrl();
                            String name = AddFamilyActivity.class.getName();
                            // AddFamilyActivity gets only the URL, while MyFragment below
                            // gets the whole head object.
                            event = new Event(1, url, name, "", true);
                        } else {
                            PublicResourceData head = activity.selectedHead;
                            String name = MyFragment.class.getName();
                            event = new Event(1, head, name, "", true);
                        }
                        // The event names its receiver by class name, with event type 1 in both
                        // branches.
                        EventBus.post(event);
                    }
                    activity.finish();
                }
                return;
            }
            case 0: {
                AddFamilyActivity activity = (AddFamilyActivity) this.target;
                String familyId = String.valueOf(activity.getBinding().edFamilyId.getText());
                // An empty id field only shows a toast; nothing is stored and no screen opens.
                if (familyId.length() == 0) {
                    DataRepository.showToast("\u8bf7\u8f93\u5165\u5bb6\u5eadid");
                } else {
                    // The id and the isFamilyNo flag are stored on the activity before the chooser
                    // starts, so they are already set when case 1 later posts the chosen head URL
                    // to AddFamilyActivity.
                    activity.inputNumber = familyId;
                    activity.isFamilyNo = true;
                    // "AddFamily" is the same string case 1 compares the chooser's source with.
                    Object[] extras = {"AddFamily"};
                    Intent intent = new Intent(AppClient.appContext, ChooseHeadActivity.class)
                            .putExtras(BundleUtils.bundleOf(extras));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppClient.appContext.startActivity(intent);
                }
                return;
            }
            default: {
                ToastDialog dialog = (ToastDialog) this.target;
                // 打开本应用的详情设置页,失败时退回到应用设置列表
                try {
                    Uri uri = Uri.parse(Intrinsics.stringPlus("package:", dialog.getContext().getPackageName()));
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                    dialog.getContext().startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                    dialog.getContext().startActivity(intent);
                }
                // Whether the details page or the fallback list was opened, the callback gets true
                // and the dialog is dismissed.
                Function1 callback = dialog.callback;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
