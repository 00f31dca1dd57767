/*
 * Lets a new family configure its housework before finishing setup. The presenter loads the task
 * list into a shared static list, which is shown in a three-column grid followed by a custom
 * entry. A week-count dialog sets the count of every task at once. Item clicks edit score and
 * count, toggle selection, or add a custom task through other dialogs. The presenter reports
 * either the task list or a Boolean; the Boolean means setup is done, so the app restarts from the
 * splash screen and finishes the other subscribed activities.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseMVPActivity;
import app.click.DialogClickListener;
import app.click.OkClickListener;

import callback.FunctionCallbackWrapper;
import callback.NumberCallbackWrapper;
import widget.ItemClickCallback;
import widget.SpacingItemDecoration;

import cn.torretia.newmymvpkotlin.adapter.HouseWorkAdapter;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.databinding.ActivitySetUpFamilyBinding;
import cn.torretia.newmymvpkotlin.dialog.BaseDialog;
import cn.torretia.newmymvpkotlin.dialog.ReviseDialog;
import cn.torretia.newmymvpkotlin.dialog.UserDefinitionDialog;
import cn.torretia.newmymvpkotlin.dialog.WeekNumberDialog;
import cn.torretia.newmymvpkotlin.presenter.SetUpFamilyPresenter;

import repository.DataRepository;

import event.EventBus;
import event.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetUpFamilyActivity extends BaseMVPActivity<ActivitySetUpFamilyBinding, Object, SetUpFamilyPresenter> {
    /**
     * Static, so the list outlives this activity and is shared across instances. Each successful
     * load replaces its items.
     */
    public static final ArrayList<HomeTaskData> houseTasks = new ArrayList<>();
    /**
     * The dialogs are created in initView and reused for every click; the click handler throws if
     * one of them is missing.
     */
    public WeekNumberDialog weekNumberDialog;
    public ReviseDialog reviseDialog;
    public UserDefinitionDialog userDefinitionDialog;
    /**
     * Default weekly count, shown until the user chooses another.
     */
    public int weekNumber = 2;
    public String avatarUrl = "";

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void initView() {
        BaseBundle extras = getIntent().getExtras();
        // The chosen avatar URL is stored under the key "0". A missing value becomes the string "null"
        // rather than a null reference.
        this.avatarUrl = String.valueOf(extras != null ? extras.get(String.valueOf(0)) : null);
        getBinding().llSetUpTitle.tvContent.setText("统一设置家务次数");
        this.reviseDialog = new ReviseDialog(this);
        this.userDefinitionDialog = new UserDefinitionDialog(this);
        getBinding().tvWeekNumber.setText(String.valueOf(this.weekNumber));
        WeekNumberDialog dialog = this.weekNumberDialog = new WeekNumberDialog(this);
        // Applies the chosen weekly count to every housework item
        final class WeekNumberChosen extends Lambda implements Function1 {
            public WeekNumberChosen() {
                super(1);
            }

            @Override
            public final Object invoke(Object number) {
                int count = ((Number) number).intValue();
                SetUpFamilyActivity activity = SetUpFamilyActivity.this;
                activity.weekNumber = count;
                // Every item, including the custom entry, takes the new count; for example,
                // choosing 5 sets cnt to 5 on all of them.
                for (HomeTaskData data : SetUpFamilyActivity.houseTasks) {
                    data.setCnt(activity.weekNumber);
                }
                RecyclerView.Adapter adapter = activity.getBinding().rvHouseworkList.getAdapter();
                if (adapter != null) {
                    // The grid adapter wraps this same static list, so a full refresh shows the
                    // updated counts.
                    adapter.notifyDataSetChanged();
                }
                activity.getBinding().tvWeekNumber.setText(String.valueOf(activity.weekNumber));
                return Unit.INSTANCE;
            }
        }
        WeekNumberChosen onWeekNumberChosen = new WeekNumberChosen();
        dialog.setMyCall(new NumberCallbackWrapper(onWeekNumberChosen));
        getBinding().llWeekNumber.setOnClickListener(new DialogClickListener(this, 3));
        RecyclerView recyclerView = getBinding().rvHouseworkList;
        ArrayList<HomeTaskData> tasks = SetUpFamilyActivity.houseTasks;
        // A text click edits the score and count, an image click toggles the item, the custom item asks for a name
        final class HouseworkClicked extends Lambda implements Function3 {
            public HouseworkClicked() {
                super(3);
            }

            @Override
            public final Object invoke(Object clickedView, Object position, Object item) {
                View v = (View) clickedView;
                HomeTaskData data = (HomeTaskData) item;
                // The custom entry is recognised by its name, the same placeholder name that
                // onSuccess appends.
                boolean isCustom = Intrinsics.areEqual(data.getTaskName(), "自定义");
                SetUpFamilyActivity activity = SetUpFamilyActivity.this;
                RecyclerView rvHouseworkList = recyclerView;
                Dialog shownDialog;
                // A text view on a normal item opens the score dialog with the item's current
                // score and count.
                if (!isCustom && v instanceof TextView) {
                    ReviseDialog markDialog = activity.reviseDialog;
                    if (markDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviseDialog");
                        throw null;
                    }
                    shownDialog = markDialog.setMark(data.getTaskScore(), data.getCnt(),
                            new TaskScoreUpdater(data, rvHouseworkList));
                    shownDialog.show();
                } else if (!Intrinsics.areEqual(data.getTaskName(), "自定义")) {
                    // An image view on a normal item toggles its selection; other views of a
                    // normal item do nothing.
                    if (v instanceof ImageView) {
                        data.setChoose(!data.isChoose());
                        RecyclerView.Adapter adapter = rvHouseworkList.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    BaseDialog definitionDialog = activity.userDefinitionDialog;
                    if (definitionDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userDefinitionDialog");
                        throw null;
                    }
                    // Any click on the custom entry opens the name dialog, whatever view was
                    // clicked.
                    shownDialog = definitionDialog.setMyCall(new FunctionCallbackWrapper(new CustomTaskCallback(rvHouseworkList)));
                    shownDialog.show();
                }
                return Unit.INSTANCE;
            }
        }
        HouseworkClicked onHouseworkClicked = new HouseworkClicked();
        ItemClickCallback itemClickCallback = new ItemClickCallback<>(onHouseworkClicked);
        // The adapter holds houseTasks itself, so onSuccess can refill the list and just notify.
        recyclerView.setAdapter(new HouseWorkAdapter(tasks, itemClickCallback));
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, 30, 0, 30));
        // Loading starts here; the result arrives in onSuccess or onError.
        getPresenter().request(1);
    }

    @Override
    public final void initData() {
        getBinding().tvGoMyFamily.setOnClickListener(new OkClickListener(4, this));
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onSuccess(Object data) {
        // A Boolean result means the family was set up: restart from the splash screen and close the other activities
        if (data instanceof Boolean) {
            Intent intent = new Intent(AppClient.AppGlobals.getAppContext(), SplashActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an
            // activity from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppClient.AppGlobals.getAppContext().startActivity(intent);
            // Only subscribers that are activities are finished, and SplashActivity is matched by
            // simple class name and kept.
            for (EventSubscriber eventSubscriber : EventBus.subscribers) {
                if (eventSubscriber instanceof Activity
                        && !Intrinsics.areEqual(eventSubscriber.getClass().getSimpleName(), "SplashActivity")) {
                    ((Activity) eventSubscriber).finish();
                }
            }
        } else {
            ArrayList<HomeTaskData> tasks = houseTasks;
            // Clearing before adding keeps repeated loads from duplicating items.
            tasks.clear();
            tasks.addAll((List) data);
            // The custom entry is appended after the loaded items, so it always sits last in the
            // grid.
            tasks.add(new HomeTaskData(0, "自定义", 0, 0L, "", false));
            RecyclerView.Adapter adapter = getBinding().rvHouseworkList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onError(String message) {
        DataRepository.showToast(message);
    }
}
