/*
 * Forwards each NumberPicker value change to one of two static handlers on ChooseTimeDialog,
 * picked by the kind fixed at construction, passing the dialog, the picker and its old and new
 * values.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.widget.NumberPicker;

public final class ChooseTimeValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final ChooseTimeDialog dialog;

    public ChooseTimeValueListener(ChooseTimeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Kind 0 goes to the month handler; 1 or any other value goes to the day handler.
        switch (kind) {
            case 0:
                ChooseTimeDialog.onMonthChanged(dialog, picker, oldVal, newVal);
                return;
            default:
                ChooseTimeDialog.onDayChanged(dialog, picker, oldVal, newVal);
                return;
        }
    }
}
