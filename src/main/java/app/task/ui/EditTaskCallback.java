/*
 * Runs when the edit dialog returns a changed copy of a listed task. It submits that copy through
 * requestHelper with false as the first argument, and TaskUpdateCallback then writes the new name
 * and score onto the original task object held in taskList.
 */
package app.task.ui;

import androidx.fragment.app.FragmentActivity;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import common.ChooseCallbackWrapper;
import repository.TaskRequestHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditTaskCallback extends Lambda implements Function1 {
    public final HouseworkFragment fragment;
    /**
     * The object shown in the grid; the dialog's result arrives separately as itData.
     */
    public final HomeTaskData task;

    public EditTaskCallback(HouseworkFragment fragment, HomeTaskData task) {
        super(1);
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public final Object invoke(Object itData) {
        Intrinsics.checkNotNullParameter(itData, "itData");
        final HouseworkFragment owner = fragment;
        TaskRequestHelper helper = owner.requestHelper;
        FragmentActivity activity = owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        helper.submit(false, activity, (HomeTaskData) itData, new ChooseCallbackWrapper(new TaskUpdateCallback(task, itData, owner)));
        return Unit.INSTANCE;
    }
}
