/*
 * Click action for the task grid. It flips the clicked task's choose flag in place and redraws the
 * whole list so the selection shows. postData later reads those flags to decide which tasks to
 * send.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

final class ToggleChooseAction extends Lambda implements Function3 {
    final RecyclerView recyclerView;

    public ToggleChooseAction(RecyclerView recyclerView) {
        super(3);
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke(Object view, Object position, Object data) {
        // Unboxes position through Number; the typed invoke identifies the task by its data
        // object, not by position.
        this.invoke((View) view, ((Number) position).intValue(), (HomeTaskData) data);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, HomeTaskData data) {
        data.setChoose(!data.isChoose());
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // Before an adapter is bound, only the flag changes and nothing is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}
