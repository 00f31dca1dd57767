/*
 * Routes clicks for many screens, dialogs and views through one listener, picking the action by
 * the integer kind and casting the shared target to the type that kind expects. Most kinds close a
 * screen or dialog, or start another activity from the application context. Kind 3 collects the
 * chosen tasks and sends each one to the presenter behind a non-cancelable progress dialog held in
 * the shared loadingDialog. Kind 11 flips edit and delete modes on a fragment and announces each
 * change over EventBus. Any kind without its own branch is handled like kind 14.
 */
package app.click

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import cn.torretia.newmymvpkotlin.activity.AddFamilyActivity
import cn.torretia.newmymvpkotlin.activity.ChooseHeadActivity
import cn.torretia.newmymvpkotlin.activity.GuideActivity
import cn.torretia.newmymvpkotlin.activity.HouseworkActivity
import cn.torretia.newmymvpkotlin.activity.PostTaskActivity
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity
import cn.torretia.newmymvpkotlin.activity.SystemSetActivity
import cn.torretia.newmymvpkotlin.adapter.HouseWorkAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData
import cn.torretia.newmymvpkotlin.data.publicdata.TaskData
import cn.torretia.newmymvpkotlin.dialog.CalendarDialog
import cn.torretia.newmymvpkotlin.dialog.ChooseTimeDialog
import cn.torretia.newmymvpkotlin.dialog.ShareDialog
import cn.torretia.newmymvpkotlin.dialog.TasksChooseDialog
import cn.torretia.newmymvpkotlin.dialog.UpdateDialog
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout
import app.task.ui.HouseworkFragment
import app.task.ui.MyFragment
import permission.dialog.ToastDialog
import common.util.bundleOf
import common.util.loadingDialog
import repository.DataRepository
import event.Event
import event.EventBus

/**
 * The caller must pair each kind with a target of the matching type, because a mismatch throws
 * ClassCastException only when the click happens, not when the listener is built.
 */
class DispatchClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as AddFamilyActivity
                val memberId = activity.binding.edMemberId.text.toString()
                // Only a zero-length ID is rejected, so input made of spaces passes and is stored
                // as it is.
                if (memberId.length == 0) {
                    DataRepository.showToast("\u8bf7\u8f93\u5165\u6210\u5458ID")
                } else {
                    // The ID and isFamilyNo are stored on the activity before the
                    // next screen opens, so they are set when it comes back.
                    activity.inputNumber = memberId
                    activity.isFamilyNo = false
                    val intent = Intent(AppClient.appContext, ChooseHeadActivity::class.java)
                        .putExtras(bundleOf("AddFamily"))
                    // The new-task flag is needed because the intent is started from the
                    // application context rather than from an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppClient.appContext.startActivity(intent)
                }
            }
            1 -> {
                val activity = target as GuideActivity
                val intent = Intent(AppClient.appContext, AddFamilyActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppClient.appContext.startActivity(intent)
                // The guide screen is finished after the next one is started, so Back does not
                // return to it.
                activity.finish()
            }
            2 -> (target as HouseworkActivity).finish()
            3 -> {
                val activity = target as PostTaskActivity
                val presenter = activity.presenter
                // showAllTasks decides which list is scanned: memberTasks sends each task's
                // taskId, while allTasks sends each task's id.
                if (!activity.showAllTasks) {
                    val list = ArrayList<TaskData>()
                    for (data in activity.memberTasks) {
                        // Every element is cast, so an element of any other type throws here.
                        data as TaskData
                        if (data.isChoose) {
                            list.add(data)
                        }
                    }
                    if (list.size > 0) {
                        // Block the screen while the chosen tasks are submitted
                        loadingDialog?.dismiss()
                        val dialog = ProgressDialog(activity)
                        loadingDialog = dialog
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setMessage("\u6b63\u5728\u4e3a\u60a8\u63d0\u4ea4\u4efb\u52a1\u4e2d\uff0c\u8bf7\u7a0d\u7b49\uff01")
                        dialog.show()
                        val time = activity.binding.tvPostTime.text.toString()
                        // The counters are set before any post. For example, three chosen tasks
                        // give finishCount 0, totalCount 3 and three postTask calls with the same
                        // time text.
                        presenter.finishCount = 0
                        presenter.totalCount = list.size
                        for (data in list) {
                            presenter.postTask(data.taskId, time)
                        }
                        // Returning here skips the toast below, so the toast appears only when
                        // nothing was chosen in the list that was scanned.
                        return
                    }
                } else {
                    val list = ArrayList<HomeTaskData>()
                    for (data in activity.allTasks) {
                        data as HomeTaskData
                        if (data.isChoose) {
                            list.add(data)
                        }
                    }
                    if (list.size > 0) {
                        loadingDialog?.dismiss()
                        val dialog = ProgressDialog(activity)
                        loadingDialog = dialog
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setMessage("\u6b63\u5728\u4e3a\u60a8\u63d0\u4ea4\u4efb\u52a1\u4e2d\uff0c\u8bf7\u7a0d\u7b49\uff01")
                        dialog.show()
                        val time = activity.binding.tvPostTime.text.toString()
                        presenter.finishCount = 0
                        presenter.totalCount = list.size
                        for (data in list) {
                            presenter.postTask(data.id, time)
                        }
                        return
                    }
                }
                DataRepository.showToast("\u5feb\u53bb\u9009\u62e9\u5df2\u7ecf\u5b8c\u6210\u7684\u4efb\u52a1\u63d0\u4ea4\u5427")
            }
            4 -> (target as ServiceH5Activity).finish()
            5 -> {
                // The toast text depends only on whether the user is logged in; neither branch
                // does anything else.
                DataRepository.showToast(
                    if (!AppClient.userData.isLogin)
                        "\u767b\u5f55\u4e4b\u540e\u624d\u80fd\u4f7f\u7528\u6b64\u529f\u80fd\u54e6\uff01"
                    else
                        "\u529f\u80fd\u5f00\u53d1\u4e2d"
                )
            }
            // Kinds 6 to 10 hand the click to the dialog's own method or simply dismiss it.
            6 -> (target as CalendarDialog).dismissFromOk(v)
            7 -> (target as ChooseTimeDialog).dismiss()
            8 -> ShareDialog.onQQShareClick(target as ShareDialog, v)
            9 -> TasksChooseDialog.onBreakClick(target as TasksChooseDialog, v)
            10 -> UpdateDialog.onCloseClick(target as UpdateDialog, v)
            11 -> {
                val fragment = target as HouseworkFragment
                if (fragment.canEdit) {
                    // Leaving edit mode is announced before delete mode is toggled, so the adapter
                    // never sees both modes on at once.
                    fragment.canEdit = false
                    // The first event argument tells the two modes apart: 1 is edit mode and 0 is
                    // delete mode.
                    EventBus.post(Event(1, false, HouseWorkAdapter::class.java.name, "", true))
                }
                // Each click flips delete mode, and the event carries the new value.
                fragment.deleteMode = !fragment.deleteMode
                EventBus.post(Event(0, fragment.deleteMode, HouseWorkAdapter::class.java.name, "", true))
            }
            12 -> (target as MyFragment).shareDialog.show()
            13 -> {
                val layout = target as MyTitleLinearLayout
                (layout.context as Activity).finish()
            }
            14 -> {
                val dialog = target as ToastDialog
                // The callback is optional and receives false before the dialog closes.
                dialog.callback?.invoke(false)
                dialog.dismiss()
            }
            else -> {
                val dialog = target as ToastDialog
                dialog.callback?.invoke(false)
                dialog.dismiss()
            }
        }
    }
}
