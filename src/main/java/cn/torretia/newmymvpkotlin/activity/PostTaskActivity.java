/*
 * Lets tasks be posted for family members. Members appear in a horizontal row, and tasks appear in
 * a three-column grid showing either the whole family's task list or the tasks assigned to the
 * member picked in the row. The full list and the assignment lists are fetched once and cached in
 * fields, so later switches redraw from memory unless a refresh is asked for. Task-list calls are
 * kept in the presenter's request list so that onDestroy can cancel them. After a successful post,
 * the presenter's callback posts events for the calendar, housework and ranking screens and
 * reloads the selected member's assignments.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.click.PostTaskClickListener;
import app.click.DispatchClickListener;
import app.click.OkClickListener;
import app.config.PostTaskPresenter;
import app.config.ToastMessageConsumer;
import app.config.SuccessConsumer;
import app.task.ui.CalendarFragment;
import app.task.ui.HouseworkFragment;
import app.task.ui.RankingChildFragment;

import callback.FunctionCallbackWrapper;
import common.ChooseCallbackWrapper;
import widget.ItemClickCallback;
import widget.SpacingItemDecoration;

import cn.torretia.newmymvpkotlin.adapter.PostAllTasksAdapter;
import cn.torretia.newmymvpkotlin.adapter.RoleAdapter;
import cn.torretia.newmymvpkotlin.adapter.TakeAdapter;
import cn.torretia.newmymvpkotlin.data.publicdata.AssignList;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberList;
import cn.torretia.newmymvpkotlin.databinding.ActivityPostTaskBinding;
import cn.torretia.newmymvpkotlin.dialog.ChooseTimeDialog;

import repository.DataRepository;

import event.Event;
import event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;

import common.util.BundleUtils;

import subscriber.ResultSubscriber;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostTaskActivity extends BaseActivity<ActivityPostTaskBinding> {
    /**
     * Created in initView. onDestroy requires it to be set and throws otherwise.
     */
    public ChooseTimeDialog timeDialog;
    /**
     * Tasks of the selected member, rebuilt by refreshTaskList from assignLists and shown through
     * a TakeAdapter.
     */
    public final ArrayList memberTasks = new ArrayList<>();
    /**
     * Cached assignment lists for all members. loadAssignLists fills it, and each initView empties
     * it again.
     */
    public final ArrayList<AssignList> assignLists = new ArrayList<>();
    /**
     * Cached full family task list. Once it is non-empty, loadAllTasks shows it without a new
     * request.
     */
    public final ArrayList allTasks = new ArrayList<>();
    // true while the list shows all family tasks instead of the selected member's tasks
    public boolean showAllTasks = true;
    /**
     * Holds the selected member and the list of tracked calls. It is built in the constructor so
     * that the post callback can reach this activity.
     */
    public final PostTaskPresenter presenter;

    public PostTaskActivity() {
        // Runs after a task was posted: notifies the task screens and reloads the member's list
        final class TaskPosted extends Lambda implements Function1 {
            public TaskPosted() {
                super(1);
            }

            @Override
            public final Object invoke(Object posted) {
                // The loading dialog lives in a shared static field and may be absent, so it is
                // dismissed only when present.
                Dialog loadingDialog = BundleUtils.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                DataRepository.showToast("提交成功");
                // Events are addressed by the receiving fragment's class name; one is posted for
                // each of the three task screens.
                EventBus.post(new Event("", CalendarFragment.class.getName()));
                EventBus.post(new Event("", HouseworkFragment.class.getName()));
                EventBus.post(new Event("", RankingChildFragment.class.getName()));
                PostTaskActivity activity = PostTaskActivity.this;
                // In member view, refresh true makes loadAssignLists replace the cached
                // assignLists with a new fetch instead of reusing them.
                if (!activity.showAllTasks) {
                    activity.loadAssignLists(true);
                }
                return Unit.INSTANCE;
            }
        }
        presenter = new PostTaskPresenter(new ChooseCallbackWrapper(new TaskPosted()));
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void initView() {
        assignLists.clear();
        // Chosen dates are written back into tvPostTime through PostTimeChosen.
        ChooseTimeDialog dialog = timeDialog = new ChooseTimeDialog(this);
        final class PostTimeChosen extends Lambda implements Function1 {
            public PostTimeChosen() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                PostTaskActivity.this.getBinding().tvPostTime.setText(it.toString());
                return Unit.INSTANCE;
            }
        }
        PostTimeChosen onTimeChosen = new PostTimeChosen();
        dialog.setMyCall(new FunctionCallbackWrapper(onTimeChosen));
        TextView tvPostTime = getBinding().tvPostTime;
        long currentTimeMillis = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(currentTimeMillis));
        // The post date field starts out showing today's date.
        tvPostTime.setText(today);
        RecyclerView rvUserRoleList = getBinding().rvUserRoleList;
        FamilyData familyData = BundleUtils.familyData;
        // Family data must already be present in BundleUtils; a null here throws before any list
        // is built.
        Intrinsics.checkNotNull(familyData);
        List<MemberList> memberList = familyData.getMemberList();
        final class MemberClicked extends Lambda implements Function3 {
            public MemberClicked() {
                super(3);
            }

            @Override
            public final Object invoke(Object view, Object position, Object item) {
                MemberList member = (MemberList) item;
                PostTaskActivity activity = PostTaskActivity.this;
                // Selecting a member only stores it; in all-tasks view nothing is redrawn.
                activity.presenter.selectedMember = member;
                if (!activity.showAllTasks) {
                    // refresh false reuses the cached assignLists when present, so switching
                    // between members costs no request after the first load.
                    activity.loadAssignLists(false);
                }
                return Unit.INSTANCE;
            }
        }
        MemberClicked onMemberClicked = new MemberClicked();
        ItemClickCallback itemClickCallback = new ItemClickCallback<>(onMemberClicked);
        rvUserRoleList.setAdapter(new RoleAdapter(memberList, itemClickCallback));
        Context roleListContext = rvUserRoleList.getContext();
        // Members are laid out in a single horizontal scrolling row.
        rvUserRoleList.setLayoutManager(new LinearLayoutManager(roleListContext, LinearLayoutManager.HORIZONTAL, false));
        rvUserRoleList.addItemDecoration(new SpacingItemDecoration(20, 40, 20, 0));
        RecyclerView rvHouseWorkList = getBinding().rvHouseWorkList;
        Context houseWorkListContext = rvHouseWorkList.getContext();
        // Tasks fill a three-column grid; the adapter is set later, by loadAllTasks or
        // refreshTaskList.
        rvHouseWorkList.setLayoutManager(new GridLayoutManager(houseWorkListContext, 3));
        rvHouseWorkList.addItemDecoration(new SpacingItemDecoration(0, 30, 0, 30));
        getBinding().tvAllPostWork.setOnClickListener(new OkClickListener(3, this));
        getBinding().tvUserPostWork.setOnClickListener(new PostTaskClickListener(this, 1));
        // Starts in all-tasks view, matching the initial true value of showAllTasks.
        loadAllTasks();
    }

    public final void loadAllTasks() {
        ArrayList allList = allTasks;
        // An empty cache means the list has not been loaded yet or came back empty, and in either
        // case it is requested again.
        if (allList.size() <= 0) {
            final class AllTasksLoaded extends Lambda implements Function1 {
                public AllTasksLoaded() {
                    super(1);
                }

                @Override
                public final Object invoke(Object loaded) {
                    List list = (List) loaded;
                    PostTaskActivity activity = PostTaskActivity.this;
                    // The cache is cleared before adding so that a repeated response cannot
                    // duplicate entries.
                    activity.allTasks.clear();
                    ArrayList tasks = activity.allTasks;
                    tasks.addAll(list);
                    activity.getBinding().rvHouseWorkList.setAdapter(new PostAllTasksAdapter(tasks, null));
                    return Unit.INSTANCE;
                }
            }
            FunctionCallbackWrapper callback = new FunctionCallbackWrapper<>(new AllTasksLoaded());
            HashMap params = BundleUtils.newParams(1);
            FamilyData familyData = BundleUtils.familyData;
            Intrinsics.checkNotNull(familyData);
            params.put("familyId", familyData.getFamilyId());
            Call call = DataRepository.getApi().getTaskList(BundleUtils.toRequestBody(params));
            // Tracked so that onDestroy can cancel it if the screen closes first.
            presenter.requests.add(call);
            // Errors go to the shared toast consumer; allTasks then stays empty, so the next call
            // retries.
            call.enqueue(new ResultSubscriber<>(new SuccessConsumer(callback), ToastMessageConsumer.instance));
        } else {
            getBinding().rvHouseWorkList.setAdapter(new PostAllTasksAdapter(allList, null));
        }
    }

    @Override
    public final void initData() {
        getBinding().llChooseTime.setOnClickListener(new PostTaskClickListener(this, 0));
        getBinding().tvPostOk.setOnClickListener(new DispatchClickListener(3, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels each tracked call; calls that already completed are unaffected.
        for (Call call : presenter.requests) {
            call.cancel();
        }
        ChooseTimeDialog chooseTimeDialog = this.timeDialog;
        if (chooseTimeDialog != null) {
            chooseTimeDialog.dismiss();
        } else {
            // Follows Kotlin's uninitialized-property check: reaching here means initView never
            // created the dialog.
            Intrinsics.throwUninitializedPropertyAccessException("chooseTimeDialog");
            throw null;
        }
    }

    /**
     * Shows the selected member's tasks, fetching all assignment lists first when the cache is
     * empty or refresh is true. For example, the first member click after opening requests the
     * lists, and a click on another member afterwards only filters the cache.
     */
    public final void loadAssignLists(boolean refresh) {
        if (this.assignLists.size() > 0 && !refresh) {
            refreshTaskList();
            return;
        }
        final class AssignListsLoaded extends Lambda implements Function1 {
            public AssignListsLoaded() {
                super(1);
            }

            @Override
            public final Object invoke(Object loaded) {
                List list = (List) loaded;
                PostTaskActivity activity = PostTaskActivity.this;
                activity.assignLists.clear();
                activity.assignLists.addAll(list);
                activity.refreshTaskList();
                return Unit.INSTANCE;
            }
        }
        FunctionCallbackWrapper callback = new FunctionCallbackWrapper<>(new AssignListsLoaded());
        this.presenter.requestAssignLists(callback, -1);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void refreshTaskList() {
        MemberList memberList = this.presenter.selectedMember;
        // A member must have been selected before this runs; otherwise it throws.
        Intrinsics.checkNotNull(memberList);
        this.memberTasks.clear();
        for (AssignList assignList : this.assignLists) {
            if (Intrinsics.areEqual(String.valueOf(assignList.getFamilyMemberId()), String.valueOf(memberList.getFamilyMemberId()))) {
                this.memberTasks.clear();
                this.memberTasks.addAll(assignList.getTaskArr());
            }
        }
        // If no assignment matches, memberTasks stays empty.
        getBinding().rvHouseWorkList.setAdapter(new TakeAdapter(this.memberTasks, null));
    }
}
