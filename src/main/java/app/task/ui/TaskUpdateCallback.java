/*
 * Completes an edit by copying the edited task's score and name onto the task object the grid
 * shows, then notifying the adapter so the cell redraws.
 */
package app.task.ui;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskUpdateCallback extends Lambda implements Function1 {
    public final HomeTaskData task;
    /**
     * Held as an Object and cast to HomeTaskData in invoke, which throws ClassCastException for
     * any other type.
     */
    public final Object editedTask;
    public final HouseworkFragment fragment;

    public TaskUpdateCallback(HomeTaskData task, Object editedTask, HouseworkFragment fragment) {
        super(1);
        this.task = task;
        this.editedTask = editedTask;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        ((Boolean) result).booleanValue();

        // copy the edited values onto the listed task
        HomeTaskData edited = (HomeTaskData) editedTask;
        int taskScore = edited.getTaskScore();

        // The listed object is changed in place, so taskList needs no element replaced.
        task.setTaskScore(taskScore);
        task.setTaskName(edited.getTaskName());

        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
