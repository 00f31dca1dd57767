/*
 * Full-screen prompt that shows a text supplied through setContent. onCloseClick and onBreakClick
 * both only dismiss it. initData sets the window to centre gravity with a width of 900 and
 * MATCH_PARENT height. onStart copies the content into tvContent, so setContent must come before
 * the dialog is shown.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.torretia.newmymvpkotlin.databinding.DialogUpdateBinding;

import com.njwangshibang.szjw.R;

import app.click.DialogClickListener;
import app.click.DispatchClickListener;

/**
 * UpdateDialog: App升级弹窗
 */
public final class UpdateDialog extends BaseDialog<DialogUpdateBinding> {
    /**
     * Empty by default; onStart treats an empty value as nothing to show and leaves the layout's
     * own text.
     */
    private String content = "";

    public UpdateDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    public static void onCloseClick(UpdateDialog dialog, View view) {
        dismissOnClose(dialog, view);
    }

    public static void onBreakClick(UpdateDialog dialog, View view) {
        dismissOnBreak(dialog, view);
    }

    private static final void dismissOnBreak(UpdateDialog dialog, View view) {
        dialog.dismiss();
    }

    private static final void dismissOnClose(UpdateDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void initData() {
        // Same call as WithdrawDialog, which passes 1000 and WRAP_CONTENT instead of 900 and
        // MATCH_PARENT.
        this.setWindowSize(Gravity.CENTER, 900, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initListener() {
        this.getBinding().tvUpdateBreak.setOnClickListener(new DialogClickListener(this, 8));
        this.getBinding().ivBreak.setOnClickListener(new DispatchClickListener(10, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-empty content replaces the text every time the dialog starts.
        if (this.content.length() > 0) {
            this.getBinding().tvContent.setText(this.content);
        }

    }

    /**
     * Returns this as a Dialog for chaining. Content set after the dialog is shown appears only at
     * the next onStart.
     */
    public final Dialog setContent(String content) {
        this.content = content;
        return this;
    }
}
