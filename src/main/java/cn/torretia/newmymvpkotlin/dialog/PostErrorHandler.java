/*
 * Failure callback for one task-assignment request sent by TasksChooseDialog.postData. It shares
 * its counter and task list with the matching PostSuccessHandler, so a failed request counts as
 * answered just like a successful one. Once every chosen task has an answer, it reports true and
 * closes the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import java.util.List;

import kotlin.Unit;

import callback.TfInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

final class PostErrorHandler extends Lambda implements Function1 {
    final IntRef postNumber;
    final List<HomeTaskData> chosenTasks;
    final TasksChooseDialog dialog;

    public PostErrorHandler(IntRef postNumber, List<HomeTaskData> chosenTasks, TasksChooseDialog dialog) {
        super(1);
        this.postNumber = postNumber;
        this.chosenTasks = chosenTasks;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object value) {
        // Casts the argument to String, so the caller must pass the error message as a String.
        this.invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // The IntRef is shared by every handler in one batch. With 3 chosen tasks, the third
        // answer of either kind raises it to 3 and closes the dialog.
        ++this.postNumber.element;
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
