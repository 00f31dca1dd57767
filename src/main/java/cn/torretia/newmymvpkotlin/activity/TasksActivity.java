/*
 * Screen that shows, for each assignee, an avatar in one container and a vertical task list in a
 * second, paired by order. Each list ends with a blank item that opens TasksChooseDialog.
 * RankingChildPresenter.request delivers data to onSuccess, which keeps the AssignList items in
 * the static assignLists and rebuilds the views. When the dialog reports a choice, the screen
 * fetches again and sets taskChosen, and onDestroy then posts refresh events to three fragments.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseMVPActivity;
import cn.torretia.newmymvpkotlin.adapter.TakeAdapter;
import cn.torretia.newmymvpkotlin.data.publicdata.AssignList;
import cn.torretia.newmymvpkotlin.data.publicdata.TaskData;
import cn.torretia.newmymvpkotlin.databinding.ActivityTasksBinding;
import cn.torretia.newmymvpkotlin.dialog.TasksChooseDialog;
import cn.torretia.newmymvpkotlin.presenter.RankingChildPresenter;
import repository.DataRepository;
import event.Event;
import event.EventBus;
import display.DimensionHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import common.util.BundleUtils;
import app.task.ui.CalendarFragment;
import app.task.ui.HouseworkFragment;
import app.task.ui.RankingChildFragment;
import drawable.ShapeFactory;
import common.ChooseCallbackWrapper;
import widget.ItemClickCallback;
import widget.SpacingItemDecoration;

public final class TasksActivity extends BaseMVPActivity<ActivityTasksBinding, List<?>, RankingChildPresenter> {
    /**
     * Static flag that makes initView fetch again even when assignLists already holds data; each
     * successful load clears it.
     */
    public static boolean needsRefresh;
    /**
     * Set only when the dialog callback fires; onDestroy broadcasts refresh events only if it is
     * set.
     */
    public boolean taskChosen;
    public static final ArrayList assignLists = new ArrayList();
    public TasksChooseDialog tasksChooseDialog;
    public final DimensionHelper dimens = new DimensionHelper(TypedValue.COMPLEX_UNIT_SP, this);

    public final void refreshTaskViews() {
        // Both containers are emptied first so repeated calls don't stack duplicate avatars and
        // lists.
        getBinding().llAddTasksList.removeAllViews();
        getBinding().llAddTUserImage.removeAllViews();
        for (Object entry : assignLists) {
            final AssignList assign = (AssignList) entry;
            ArrayList<TaskData> tasks = new ArrayList<>();
            ImageView avatar = new ImageView(this);
            // The 80 size is converted through a DimensionHelper built with COMPLEX_UNIT_SP, while
            // the 20 margins are raw pixels.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dimens.toPx(80.0F), dimens.toPx(80.0F));
            params.setMargins(20, 0, 20, 0);
            avatar.setLayoutParams(params);
            BundleUtils.loadImage(avatar, assign.getAvatarUrl());
            getBinding().llAddTUserImage.addView(avatar);
            tasks.addAll(assign.getTaskArr());
            // 末尾的空项用作“添加”入口
            tasks.add(new TaskData(0, 0L, "", "", 0, "", 0L, 0, false));
            RecyclerView taskList = new RecyclerView(this, null);
            taskList.setLayoutParams(new ViewGroup.LayoutParams(dimens.toPx(95.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
            taskList.setAdapter(new TakeAdapter(tasks, new ItemClickCallback<>(new Function3() {
                public Object invoke(Object view, Object position, Object data) {
                    this.invoke((View) view, ((Number) position).intValue(), (TaskData) data);
                    return Unit.INSTANCE;
                }

                public final void invoke(View view, int position, TaskData data) {
                    // An empty icon URL, as in the trailing blank item, opens the dialog for the
                    // assignee captured for this column; rows with an icon do nothing.
                    if (data.getIconUrl().length() == 0) {
                        TasksActivity.this.tasksChooseDialog.setData(assign).show();
                    }
                }
            })));
            // Each column is a vertical list 95 units wide that wraps its content height.
            taskList.setLayoutManager(new LinearLayoutManager(taskList.getContext(), LinearLayoutManager.VERTICAL, false));
            taskList.addItemDecoration(new SpacingItemDecoration(20, 20, 20, 20));
            getBinding().llAddTasksList.addView(taskList);
        }
    }

    @Override
    public void onSuccess(Object data) {
        needsRefresh = false;
        assignLists.clear();
        // The data is cast to List, so any other result throws; entries that are not AssignList
        // are silently dropped.
        for(Object it: (List<?>) data) {
            if(it instanceof AssignList)
                assignLists.add(it);
        }
        refreshTaskViews();
    }

    @Override
    public void onError(String message) {
        DataRepository.showToast(message);
    }

    @Override
    public void initView() {
        this.tasksChooseDialog = new TasksChooseDialog(this);
        ChooseCallbackWrapper callback = new ChooseCallbackWrapper(new Function1() {
            public Object invoke(Object chosen) {
                this.invoke(((Boolean)chosen).booleanValue());
                return Unit.INSTANCE;
            }

            // The chosen value is ignored: any callback triggers a new request, and its onSuccess
            // rebuilds the columns.
            public final void invoke(boolean chosen) {
                TasksActivity.this.taskChosen = true;
                TasksActivity.this.getPresenter().request(false, 0);
            }
        });
        this.tasksChooseDialog.setMyCall(callback);
        this.getBinding().getRoot().setBackground(ShapeFactory.createShape(true));
        // Data that a previous instance left in the static list is reused, which avoids a request.
        if (needsRefresh || assignLists.size() == 0) {
            this.getPresenter().request(false, 0);
        } else {
            this.refreshTaskViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.taskChosen) {
            // Each event has an empty first argument and a fragment class name as its second, and
            // one is posted per fragment.
            Event event = new Event("", CalendarFragment.class.getName());
            EventBus.post(event);
            event = new Event("", HouseworkFragment.class.getName());
            EventBus.post(event);
            event = new Event("", RankingChildFragment.class.getName());
            EventBus.post(event);
        }

        // The dialog's companion-level data list would otherwise outlive this activity, so it is
        // cleared before the dialog is dismissed.
        TasksChooseDialog.Companion.getDataList().clear();
        this.tasksChooseDialog.dismiss();
    }
}
