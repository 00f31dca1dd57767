/*
 * Full-screen dialog that shows the family's tasks in a three-column grid, lets the user toggle
 * them, and on OK sends one assignment request per chosen task for the member given through
 * setData. initData loads tasks into the static list only while it is empty, and setAdapter clears
 * all choice flags and rebinds the grid; it runs from onStart and again after a load. isPostTasks
 * blocks a second submit while requests are pending. Every enqueued call goes into callList so
 * dismiss can cancel it. setData must run before OK, because postData reads the member id from
 * data.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.adapter.HouseWorkAdapter;
import cn.torretia.newmymvpkotlin.data.publicdata.AssignList;
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.databinding.DialogTasksChooseBinding;

import com.njwangshibang.szjw.R;

import subscriber.ResultSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import widget.ItemClickCallback;
import widget.SpacingItemDecoration;

import retrofit2.Call;

import repository.DataRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import common.util.BundleUtils;

import app.click.DispatchClickListener;
import app.click.OkClickListener;

/**
 * TasksChooseDialog: 任务分配弹窗
 */
public final class TasksChooseDialog extends BaseDialog<DialogTasksChooseBinding> {
    /**
     * Static, so the loaded task list is shared by every instance and survives after the dialog
     * closes; initData reloads it only while it is empty.
     */
    private static final List<HomeTaskData> dataList = new ArrayList<>();
    /**
     * Target member of the assignment. It stays null until setData is called, and postData
     * dereferences it.
     */
    private AssignList data;
    /**
     * Package-private so the post handlers can reset it when an answer arrives.
     */
    boolean isPostTasks = false;
    public static final Companion Companion = new Companion(null);
    /**
     * Each request started by this instance is kept here so dismiss can cancel it.
     */
    private List<Call<?>> callList = new ArrayList<>();

    public TasksChooseDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    private final void postData() {
        // Picks the tasks whose choose flag ToggleChooseAction has set.
        ArrayList<HomeTaskData> chosenTasks = new ArrayList<>();
        Iterator<HomeTaskData> it = dataList.iterator();

        while (it.hasNext()) {
            HomeTaskData data = it.next();
            if (data.isChoose()) {
                chosenTasks.add(data);
            }
        }

        // With nothing chosen, it only shows a toast: no request is sent and isPostTasks stays
        // false.
        if (chosenTasks.size() == 0) {
            DataRepository.showToast("请选择需要分配的任务把");
        } else {
            this.isPostTasks = true;
            // Counts answered requests; the dialog closes once every task has an answer
            IntRef postNumber = new IntRef();
            postNumber.element = 0;
            Iterator<HomeTaskData> postIterator = chosenTasks.iterator();

            while (postIterator.hasNext()) {
                HomeTaskData data = postIterator.next();
                // Each body carries the family id, one task id and the member id. For example, 2
                // chosen tasks make 2 calls that share the same family and member ids.
                HashMap params = BundleUtils.newParams(1);
                params.put("familyId", BundleUtils.familyData.getFamilyId());
                params.put("taskId", data.getId());
                params.put("familyMemberId", this.data.getFamilyMemberId());
                Call call = DataRepository.getApi().assignTask(BundleUtils.toRequestBody(params));
                callList.add(call);
                // All handlers in the batch share postNumber and chosenTasks, so the last answer
                // closes the dialog whatever order the answers arrive in.
                call.enqueue(new ResultSubscriber<>(new PostSuccessHandler(postNumber, chosenTasks, this), new PostErrorHandler(postNumber, chosenTasks, this)));
            }
        }
    }

    @Override
    public void initData() {
        // Because dataList is static, a list loaded by an earlier dialog is reused without a new
        // request.
        if (dataList.size() == 0) {
            HashMap params = BundleUtils.newParams(1);
            params.put("familyId", BundleUtils.familyData.getFamilyId());
            Call call = DataRepository.getApi().getTaskList(BundleUtils.toRequestBody(params));
            callList.add(call);

            // Replaces the shared task list with the loaded one and shows it
            final class DataListSuccess extends Lambda implements Function1 {
                public DataListSuccess() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    invoke((List<HomeTaskData>) value);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<HomeTaskData> it) {
                    Companion companion = TasksChooseDialog.Companion;
                    companion.getDataList().clear();
                    companion.getDataList().addAll(it);
                    TasksChooseDialog.this.setAdapter();
                }
            }
            // A failed load only shows its message. The list stays empty, so the next initData
            // tries the request again.
            call.enqueue(new ResultSubscriber<>(new DataListSuccess(), ToastOnError.INSTANCE));
        } else {
            setAdapter();
        }
    }

    public static void onBreakClick(TasksChooseDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void onOkClick(TasksChooseDialog dialog, View view) {
        postTasksOrWarn(dialog, view);
    }

    private static final void dismissDialog(TasksChooseDialog dialog, View view) {
        dialog.dismiss();
    }

    private static final void postTasksOrWarn(TasksChooseDialog dialog, View view) {
        // A second OK press while requests are pending gets a toast instead of a duplicate batch.
        if (dialog.isPostTasks) {
            DataRepository.showToast("正在为您指派任务中，请稍等！");
        } else {
            dialog.postData();
        }

    }

    @SuppressLint({"NotifyDataSetChanged"})
    private final void setAdapter() {
        // There is nothing to bind before data arrives; the load callback calls setAdapter again
        // when it does.
        if (dataList.size() == 0) {
            return;
        } else {
            Iterator<HomeTaskData> iterator = dataList.iterator();

            // Choices reset on every bind, so a reopened dialog starts with nothing selected even
            // though it reuses the same task objects.
            while (iterator.hasNext()) {
                HomeTaskData data = iterator.next();
                data.setChoose(false);
            }

            RecyclerView rvTasksList = this.getBinding().rvTasksList;
            ToggleChooseAction clickAction = new ToggleChooseAction(rvTasksList);
            ItemClickCallback callback = new ItemClickCallback<>(clickAction);
            rvTasksList.setAdapter(new HouseWorkAdapter(dataList, callback));
            // The grid has 3 columns, so 7 tasks fill rows of 3, 3 and 1.
            rvTasksList.setLayoutManager(new GridLayoutManager(rvTasksList.getContext(), 3));
            // This runs from both onStart and the load callback; the spacing is added once.
            if (rvTasksList.getItemDecorationCount() == 0) {
                rvTasksList.addItemDecoration(new SpacingItemDecoration(0, 30, 0, 30));
            }
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels every recorded call, so responses arriving after the dialog closes do not run
        // the handlers.
        Iterator<Call<?>> iterator = this.callList.iterator();

        while (iterator.hasNext()) {
            Call<?> call = iterator.next();
            call.cancel();
        }

    }

    @Override
    public void initListener() {
        this.getBinding().ivBreak.setOnClickListener(new DispatchClickListener(9, this));
        this.getBinding().tvSwitchOk.setOnClickListener(new OkClickListener(10, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        this.setAdapter();
    }

    /**
     * Returns this as a Dialog so the caller can chain a call to show.
     */
    public final Dialog setData(AssignList data) {
        this.data = data;
        return this;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Gives the nested load callback access to the shared static list.
         */
        public final List<HomeTaskData> getDataList() {
            return TasksChooseDialog.dataList;
        }
    }
}
