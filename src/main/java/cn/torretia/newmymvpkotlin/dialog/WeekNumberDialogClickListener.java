/*
 * Forwards a view click to a static WeekNumberDialog handler, which receives the dialog and the
 * view, picked by the type fixed at construction.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.view.View;

public final class WeekNumberDialogClickListener implements View.OnClickListener {
    public final int type;
    public final WeekNumberDialog dialog;

    public WeekNumberDialogClickListener(WeekNumberDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 runs onOkClick; any other value, negatives included, runs onAddClick.
        switch (this.type) {
            case 0:
                WeekNumberDialog.onOkClick(this.dialog, view);
                return;
            default:
                WeekNumberDialog.onAddClick(this.dialog, view);
                return;
        }
    }
}
