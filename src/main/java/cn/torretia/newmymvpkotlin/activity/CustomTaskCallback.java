/*
 * A one-argument Kotlin callback takes a HomeTaskData and adds it to the shared
 * SetUpFamilyActivity.houseTasks list, rebuilding the trailing entry after it. It then tells the
 * given RecyclerView's adapter to redraw every row.
 */
package cn.torretia.newmymvpkotlin.activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// 自定义任务回调：把新定义的任务放到“自定义”项之前
public final class CustomTaskCallback extends Lambda implements Function1 {
    public final RecyclerView recyclerView;

    @Override
    public Object invoke(Object it) {
        ArrayList houseTasks = SetUpFamilyActivity.houseTasks;
        int lastIndex = houseTasks.size() - 1;
        // Whatever is last is removed and a fresh entry is re-added, so the new task ends up
        // second to last; on an empty list the index is -1 and remove throws.
        houseTasks.remove(lastIndex);
        HomeTaskData customEntry = new HomeTaskData(0, "自定义", 0, 0L, "", false);
        houseTasks.add((HomeTaskData)it);
        houseTasks.add(customEntry);
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }

    public CustomTaskCallback(RecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }
}
