/*
 * Runs when the 自定义 dialog returns a filled-in HomeTaskData. It submits that task through the
 * fragment's requestHelper with true as the first argument and passes the outcome to
 * AddCustomTaskCallback, which on true puts the task into the grid ahead of the 自定义 entry.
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

public final class CustomTaskDialogCallback extends Lambda implements Function1 {
    public final HouseworkFragment fragment;

    public CustomTaskDialogCallback(HouseworkFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object itData) {
        Intrinsics.checkNotNullParameter(itData, "itData");
        final HouseworkFragment owner = fragment;
        TaskRequestHelper helper = owner.requestHelper;
        // requireActivity throws if the fragment is no longer attached, so nothing is submitted in
        // that case.
        FragmentActivity activity = owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        helper.submit(true, activity, (HomeTaskData) itData, new ChooseCallbackWrapper(new AddCustomTaskCallback(owner, itData)));
        return Unit.INSTANCE;
    }
}
