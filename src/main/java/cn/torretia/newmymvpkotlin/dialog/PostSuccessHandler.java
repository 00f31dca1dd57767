/*
 * Success callback for one task-assignment request from TasksChooseDialog.postData. It advances
 * the counter it shares with PostErrorHandler. When the count of answers reaches the number of
 * chosen tasks, it reports true through the dialog's TfInterface and dismisses the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import java.util.List;

import kotlin.Unit;

import callback.TfInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

final class PostSuccessHandler extends Lambda implements Function1 {
    final IntRef postNumber;
    final List<HomeTaskData> chosenTasks;
    final TasksChooseDialog dialog;

    public PostSuccessHandler(IntRef postNumber, List<HomeTaskData> chosenTasks, TasksChooseDialog dialog) {
        super(1);
        this.postNumber = postNumber;
        this.chosenTasks = chosenTasks;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object value) {
        // Unboxes the Boolean result; the typed invoke never reads the value.
        this.invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        ++this.postNumber.element;
        // Only the answer that brings the count up to the list size closes the dialog. Dismissing
        // it also cancels every call in callList.
        if (this.postNumber.element >= this.chosenTasks.size()) {
            TfInterface tfInterface = this.dialog.getTfInterface();
            if (tfInterface != null) {
                tfInterface.onResult(true);
            }

            this.dialog.dismiss();
        }

        this.dialog.isPostTasks = false;
    }
}
