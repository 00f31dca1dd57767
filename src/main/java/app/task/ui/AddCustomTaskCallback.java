package app.task.ui;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.activity.TasksActivity;
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import java.util.ArrayList;

import event.Event;
import event.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a create request for a custom task. It does nothing unless the result is true.
 */
public final class AddCustomTaskCallback extends Lambda implements Function1 {
    public final HouseworkFragment fragment;
    public final Object newTask;

    public AddCustomTaskCallback(HouseworkFragment fragment, Object newTask) {
        super(1);
        this.fragment = fragment;
        this.newTask = newTask;
    }

    @Override
    public final Object invoke(Object result) {
        if (((Boolean) result).booleanValue()) {
            HouseworkFragment owner = fragment;
            // replace the trailing "custom" entry, append the new task, then re-add the entry last
            ArrayList tasks = owner.taskList;
            // This assumes the last element is the "custom" entry that initView and onSuccess
            // always add. It would throw on an empty list.
            tasks.remove(tasks.size() - 1);
            tasks.add(newTask);
            tasks.add(new HomeTaskData(0, "自定义", 0, 0L, "", false));
            // Marks TasksActivity to reload its data and sends CalendarFragment an event so its
            // stats reload too.
            TasksActivity.needsRefresh = true;
            RecyclerView.Adapter adapter = owner.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            EventBus.post(new Event(Boolean.TRUE, CalendarFragment.class.getName()));
            // The new task was added locally without the id the server gave it: reload the list.
            EventBus.post(new Event(Boolean.TRUE, HouseworkFragment.class.getName()));
        }
        return Unit.INSTANCE;
    }
}
