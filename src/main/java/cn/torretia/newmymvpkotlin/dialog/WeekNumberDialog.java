/*
 * Dialog for choosing a weekly count. The minus and plus handlers change weekNumber and refresh
 * tvWeekNumber. The confirm handler passes the value to NumberInterface and dismisses the dialog.
 * setWeekNumber sets the starting value before the dialog is shown, and onStart displays it.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.content.Context;
import android.view.View;

import cn.torretia.newmymvpkotlin.databinding.DialogWeeknumberBinding;

import com.njwangshibang.szjw.R;

import callback.NumberInterface;

import repository.DataRepository;

import app.click.DialogClickListener;
import app.click.OkClickListener;

/**
 * WeekNumberDialog: 家务次数弹窗
 */
public final class WeekNumberDialog extends BaseDialog<DialogWeeknumberBinding> {
    /**
     * Starts at 2 unless setWeekNumber replaces it.
     */
    private int weekNumber = 2;

    public WeekNumberDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    public static void onCloseClick(WeekNumberDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void onOkClick(WeekNumberDialog dialog, View view) {
        confirmWeekNumber(dialog, view);
    }

    public static void onAddClick(WeekNumberDialog dialog, View view) {
        increaseWeekNumber(dialog, view);
    }

    public static void onMinusClick(WeekNumberDialog dialog, View view) {
        decreaseWeekNumber(dialog, view);
    }

    private static final void decreaseWeekNumber(WeekNumberDialog dialog, View view) {
        // Example: at 1, minus gives 0, shows a toast and resets the value to 1. Only this handler
        // clamps, so setWeekNumber can still set 0 or a negative value.
        --dialog.weekNumber;
        if (dialog.weekNumber <= 0) {
            DataRepository.showToast("次数不能少于1哦");
            dialog.weekNumber = 1;
        }

        dialog.getBinding().tvWeekNumber.setText(String.valueOf(dialog.weekNumber));
    }

    private static final void increaseWeekNumber(WeekNumberDialog dialog, View view) {
        // There is no upper bound; each press adds 1.
        ++dialog.weekNumber;
        dialog.getBinding().tvWeekNumber.setText(String.valueOf(dialog.weekNumber));
    }

    private static final void confirmWeekNumber(WeekNumberDialog dialog, View view) {
        NumberInterface numberInterface = dialog.getNumberInterface();
        // With no callback set, the value is dropped, but the dialog still closes.
        if (numberInterface != null) {
            numberInterface.onResult(dialog.weekNumber);
        }

        dialog.dismiss();
    }

    private static final void dismissDialog(WeekNumberDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void initData() {
        this.getBinding().ivAJJNumber.setOnClickListener(new DialogClickListener(this, 10));
        this.getBinding().ivAddNumber.setOnClickListener(new WeekNumberDialogClickListener(this, 1));
    }

    @Override
    public void initListener() {
        this.getBinding().tvWeekNumberOk.setOnClickListener(new WeekNumberDialogClickListener(this, 0));
        this.getBinding().ivBreak.setOnClickListener(new OkClickListener(12, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // weekNumber is not reset here, so a value left from an earlier show appears again.
        this.getBinding().tvWeekNumber.setText(String.valueOf(this.weekNumber));
    }

    /**
     * Returns this so a caller can chain a call to show.
     */
    public final WeekNumberDialog setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
        return this;
    }
}
