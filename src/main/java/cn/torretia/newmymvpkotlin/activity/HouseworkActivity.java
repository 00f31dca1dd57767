/*
 * Lets the user pick a family member and see that member's housework tasks. Members come from
 * BundleUtils.familyData and are shown in a horizontal list. The presenter loads the assignments
 * through HouseworkTasksCallback, which is given this activity. Selecting a member stores it on
 * the presenter and calls refreshTaskList. That method copies the member's tasks from assignLists
 * into taskList and rebuilds the task area: a grid when any task is unfinished, a completion
 * message otherwise.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.adapter.HouseWorkTakeAdapter;
import cn.torretia.newmymvpkotlin.adapter.RoleAdapter;
import cn.torretia.newmymvpkotlin.data.publicdata.AssignList;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberList;
import cn.torretia.newmymvpkotlin.data.publicdata.TaskData;
import cn.torretia.newmymvpkotlin.databinding.ActivityHouseworkBinding;
import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import app.config.PostTaskPresenter;

import callback.FunctionCallbackWrapper;
import common.ChooseCallbackWrapper;
import widget.ItemClickCallback;
import widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import app.click.DialogClickListener;
import app.click.DispatchClickListener;
import app.click.HouseworkTasksCallback;

import app.base.BaseActivity;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import common.util.BundleUtils;

public final class HouseworkActivity extends BaseActivity<ActivityHouseworkBinding> {
    /**
     * BooleanCallback.instance makes the presenter's boolean result a no-op for this screen.
     */
    public final PostTaskPresenter presenter = new PostTaskPresenter(new ChooseCallbackWrapper(BooleanCallback.instance));

    /**
     * Assignments for every member, read by refreshTaskList; this class never adds to it.
     */
    public final ArrayList<AssignList> assignLists = new ArrayList<>();

    /**
     * One list reused across refreshes and handed to each new HouseWorkTakeAdapter.
     */
    public final ArrayList<TaskData> taskList = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void initView() {
        RecyclerView mRecyclerView = getBinding().rvUserRoleList;
        // Throws if BundleUtils.familyData was not set before this screen opened.
        mRecyclerView.setAdapter(new RoleAdapter(BundleUtils.familyData.getMemberList(), new ItemClickCallback<>(new MemberSelectAction())));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(20, 40, 20, 0));
        presenter.requestAssignLists(new FunctionCallbackWrapper(new HouseworkTasksCallback(this)), 0);
        // tvMakeOk gets another listener in initData. A view keeps only the last listener set, so
        // whichever of initView and initData runs later decides the click.
        getBinding().tvMakeOk.setOnClickListener(new DialogClickListener(this, 2));
    }

    private class MemberSelectAction extends Lambda implements Function3 {

        public MemberSelectAction() {
            super(3);
        }

        @Override
        public Object invoke(Object view, Object position, Object data) {
            return invoke((View) view, ((Number) position).intValue(), (MemberList) data);
        }

        public final Unit invoke(@NonNull View view, int position, @NonNull MemberList data) {
            // Stored on the presenter, which refreshTaskList then reads as the current member.
            presenter.selectedMember = data;
            refreshTaskList(HouseworkActivity.this);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void initData() {
        getBinding().tvMakeOk.setOnClickListener(new DispatchClickListener(2, this));
    }

    public static final void refreshTaskList(HouseworkActivity activity) {
        // Clearing first keeps exactly one child in the container after each refresh.
        activity.getBinding().llAddHouseWorkList.removeAllViews();
        MemberList selectedMember = activity.presenter.selectedMember;
        // Throws NullPointerException if called before any member has been selected.
        Objects.requireNonNull(selectedMember);
        activity.taskList.clear();
        for (AssignList assignList : activity.assignLists) {
            // Ids are compared as strings so boxed or numeric types match by value. If no
            // assignment matches, taskList stays empty.
            if (String.valueOf(assignList.getFamilyMemberId()).equals(String.valueOf(selectedMember.getFamilyMemberId()))) {
                // Cleared again on each match, so if several assignments belong to the member,
                // only the last one's tasks remain.
                activity.taskList.clear();
                activity.taskList.addAll(assignList.getTaskArr());
            }
        }
        // Starts true, so an empty taskList also counts as done. For example, tasks with isSuccess
        // 1, 1, 0 give false and show the grid, while no tasks at all show the completion message.
        boolean allSuccess = true;
        for (TaskData task : activity.taskList) {
            if (task.isSuccess() != 1) {
                allSuccess = false;
            }
        }
        View addView;
        if (!allSuccess) {
            addView = new RecyclerView(activity, null);
            addView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView mRecyclerView = (RecyclerView) addView;
            mRecyclerView.setAdapter(new HouseWorkTakeAdapter(activity.taskList, null));
            mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            mRecyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 0));
        } else {
            addView = new MyTextView(activity);
            MyTextView doneText = (MyTextView) addView;
            doneText.setText("辛苦啦，家务已完成~");
            doneText.setGravity(Gravity.CENTER);
            doneText.setCompoundDrawablePadding(10);
            doneText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            // Passes a null theme to getDrawable and places the image above the text.
            doneText.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.jiawu_img_null, null), null, null);
        }
        activity.getBinding().llAddHouseWorkList.addView(addView);
    }

    public final static int defaultValue = 0;
}
