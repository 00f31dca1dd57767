/*
 * Two-argument Kotlin callback that writes a new score and count into one HomeTaskData, then asks
 * the RecyclerView's adapter to redraw every row.
 */
package cn.torretia.newmymvpkotlin.activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

// 设置任务分值和次数，并刷新列表
public final class TaskScoreUpdater extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final HomeTaskData data;
    public final RecyclerView recyclerView;

    @Override
    public Unit invoke(Integer taskScore, Integer count) {
        this.data.setTaskScore(taskScore);
        this.data.setCnt(count);
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // If no adapter is attached, the data is still updated but nothing is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }

    public TaskScoreUpdater(HomeTaskData data, RecyclerView recyclerView) {
        super(2);
        this.data = data;
        this.recyclerView = recyclerView;
    }
}
