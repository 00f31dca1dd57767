/*
 * Shows the family's housework tasks in a three-column grid that ends with the 自定义 entry, and
 * sends taps on items to delete, edit or create flows. taskList is the list handed to the
 * HouseWorkAdapter, so initView, onSuccess and the callback classes change the grid by editing it
 * and then calling notifyDataSetChanged. The presenter's request("") loads the list at start and
 * on each bus event, and onSuccess replaces the list with the result. Calls kept in
 * requestHelper.requests are cancelled in onDestroyView, where the adapter also leaves the event
 * bus.
 */
package app.task.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.adapter.HouseWorkAdapter;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.databinding.FragmentManifestBinding;
import cn.torretia.newmymvpkotlin.dialog.BaseDialog;
import cn.torretia.newmymvpkotlin.dialog.UserDefinitionDialog;
import cn.torretia.newmymvpkotlin.presenter.ManifestPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.base.BaseMVPFragment;
import app.click.DispatchClickListener;
import app.click.OkClickListener;
import common.ChooseCallbackWrapper;
import callback.FunctionCallbackWrapper;
import widget.ItemClickCallback;
import widget.SpacingItemDecoration;
import subscriber.ErrorCallback;
import subscriber.SuccessCallback;
import repository.TaskRequestHelper;
import repository.DataRepository;
import event.Event;
import event.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import subscriber.ResultSubscriber;
import common.util.BundleUtils;

public final class HouseworkFragment extends BaseMVPFragment<FragmentManifestBinding, List<? extends HomeTaskData>, ManifestPresenter> {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until initView builds it, which is why each callback checks for null before notifying.
     */
    public HouseWorkAdapter adapter;
    /**
     * When false, tapping an ordinary task does nothing, while the 自定义 entry opens its dialog
     * either way.
     */
    public boolean canEdit;
    public boolean deleteMode;
    public final TaskRequestHelper requestHelper = new TaskRequestHelper();
    /**
     * The adapter is given this list, and every rebuild here leaves the 自定义 entry as its last
     * element.
     */
    public final ArrayList taskList = new ArrayList();

    @Override
    public final void onSuccess(Object data) {

        // Replaces the whole list with the server's tasks, which overwrites any local changes made
        // since the last load.
        List list = (List) data;
        Intrinsics.checkNotNullParameter(list, "data");
        ArrayList tasks = this.taskList;
        tasks.clear();
        tasks.addAll(list);
        // the "custom" entry always stays last in the grid
        tasks.add(new HomeTaskData(0, "自定义", 0, 0L, "", false));
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The requests are cancelled and then dropped from requestHelper.requests.
        Iterator<Call<?>> iterator = requestHelper.requests.iterator();
        while (iterator.hasNext()) {
            Call<?> next = iterator.next();
            next.cancel();
        }
        requestHelper.requests.clear();
        HouseWorkAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // Matches the register call in initView, so the bus stops holding the adapter once the
            // view is gone.
            EventBus.unregister(currentAdapter);
        }
    }

    @Override
    public final void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        DataRepository.showToast(message);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public final void initView() {
        RecyclerView rvWorkList = getBinding().rvWorkList;
        ArrayList tasks = this.taskList;
        // Seeds the grid with only the 自定义 entry so it can be tapped before the first response
        // arrives.
        tasks.clear();
        tasks.add(new HomeTaskData(0, "自定义", 0, 0L, "", false));


        final class ItemActionCallback extends Lambda implements Function3 {
            public ItemActionCallback() {
                super(3);
            }

            @Override
            public final Object invoke(Object viewObject, Object positionObject, Object dataObject) {
                View view = (View) viewObject;
                int position = ((Number) positionObject).intValue();
                HomeTaskData data = (HomeTaskData) dataObject;
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(data, "data");
                final HouseworkFragment fragment = HouseworkFragment.this;
                // -1 marks a delete request for the item
                if (position == -1) {
                    final TaskRequestHelper helper = fragment.requestHelper;
                    // The result is not kept; requireActivity throws IllegalStateException if the
                    // fragment is detached, and it does so before any request is sent.
                    fragment.requireActivity();
                    final RemoveTaskCallback removeCallback = new RemoveTaskCallback(fragment, data);
                    final ChooseCallbackWrapper wrapper = new ChooseCallbackWrapper(removeCallback);


                    // The body carries familyId and the tapped task's id. checkNotNull throws if
                    // no family has been loaded.
                    HashMap map = BundleUtils.newParams(1);
                    FamilyData familyData = BundleUtils.familyData;
                    Intrinsics.checkNotNull(familyData);

                    map.put("familyId", familyData.getFamilyId());

                    map.put("taskId", data.getId());
                    final Call call = DataRepository.getApi().deleteTask(BundleUtils.toRequestBody(map));
                    // Recorded so onDestroyView can cancel it.
                    helper.requests.add(call);
                    // Success and error both report through the same wrapper to
                    // RemoveTaskCallback, which removes the item only when it receives true.
                    final SuccessCallback successCallback = new SuccessCallback(wrapper);
                    final ErrorCallback errorCallback = new ErrorCallback(wrapper);
                    call.enqueue(new ResultSubscriber<>(successCallback, errorCallback));
                } else {
                    BaseDialog dialog;
                    // An ordinary task with canEdit opens a dialog filled with its data and is
                    // edited in place. The 自定义 entry opens an empty dialog whose result becomes a
                    // new task. An ordinary task while canEdit is false matches neither branch and
                    // opens nothing.
                    if (!Intrinsics.areEqual(data.getTaskName(), "自定义") && fragment.canEdit) {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        dialog = new UserDefinitionDialog(context).setData(data);
                        EditTaskCallback editCallback = new EditTaskCallback(fragment, data);
                        FunctionCallbackWrapper dialogCallback = new FunctionCallbackWrapper(editCallback);
                        dialog.setMyCall(dialogCallback).show();
                    } else if (Intrinsics.areEqual(data.getTaskName(), "自定义")) {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        dialog = new UserDefinitionDialog(context);


                        final CustomTaskDialogCallback customCallback = new CustomTaskDialogCallback(fragment);
                        FunctionCallbackWrapper dialogCallback = new FunctionCallbackWrapper(customCallback);
                        dialog.setMyCall(dialogCallback).show();
                    }
                }
                return Unit.INSTANCE;

            }
        }
        ItemActionCallback itemAction = new ItemActionCallback();
        ItemClickCallback itemClickCallback = new ItemClickCallback(itemAction);
        // The adapter is given taskList; the callbacks edit that list and then notify the adapter.
        this.adapter = new HouseWorkAdapter(tasks, itemClickCallback);
        rvWorkList.setAdapter(adapter);
        HouseWorkAdapter registeredAdapter = this.adapter;
        Intrinsics.checkNotNull(registeredAdapter);
        // Registered so the adapter receives bus events; onDestroyView unregisters it.
        EventBus.register(registeredAdapter);
        rvWorkList.setLayoutManager(new GridLayoutManager(rvWorkList.getContext(), 3));
        rvWorkList.addItemDecoration(new SpacingItemDecoration(DEFAULT_INDEX, 30, DEFAULT_INDEX, 30));
        // Initial load; the result arrives in onSuccess or onError.
        getPresenter().request("");
    }

    @Override
    public final void initData() {
        getBinding().ivDelete.setOnClickListener(new DispatchClickListener(11, this));
        getBinding().ivEdit.setOnClickListener(new OkClickListener(13, this));
    }

    @Override
    public final void eventData(Event data) {
        Intrinsics.checkNotNullParameter(data, "data");
        getPresenter().request("");
    }
}
