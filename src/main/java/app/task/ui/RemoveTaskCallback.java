/*
 * Removes a deleted task from HouseworkFragment's taskList and redraws the grid, but only when the
 * delete flow reports true; false leaves the list as it was.
 */
package app.task.ui;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveTaskCallback extends Lambda implements Function1 {
    public final HouseworkFragment fragment;
    public final HomeTaskData task;

    public RemoveTaskCallback(HouseworkFragment fragment, HomeTaskData task) {
        super(1);
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public final Object invoke(Object result) {
        if (((Boolean) result).booleanValue()) {
            HouseworkFragment owner = fragment;
            // List.remove(Object) drops the first element equal to task and does nothing if none
            // matches.
            owner.taskList.remove(task);
            RecyclerView.Adapter adapter = owner.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
