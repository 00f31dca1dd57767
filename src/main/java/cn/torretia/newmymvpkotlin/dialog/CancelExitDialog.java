/*
 * Asks the user to confirm either logging out or deleting the account, picked by the isExit flag
 * that setExit sets. onStart chooses the title from that flag. A confirm click swaps any shared
 * loading dialog in BundleUtils.loadingDialog for a new ProgressDialog that cannot be cancelled,
 * then runs exitLogin or cancelLogin. The other registered view just dismisses. The deletion path
 * sends the current user's id to deleteAccount; its callback posts an event to MainActivity or
 * shows a toast, then closes both the progress dialog and this dialog.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torretia.newmymvpkotlin.activity.MainActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.databinding.DialogCancelExitBinding;

import com.njwangshibang.szjw.R;

import event.Event;
import event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import subscriber.ErrorCallback;
import subscriber.ResultSubscriber;
import subscriber.SuccessCallback;

import repository.DataRepository;

import common.util.BundleUtils;

import common.ChooseCallbackWrapper;

/**
 *文件描述：注销退出登录提示
 */
public final class CancelExitDialog extends BaseDialog<DialogCancelExitBinding> {
    /**
     * Defaults to true, so a dialog built without calling setExit takes the exit-login path and
     * shows the exit title.
     */
    private boolean isExit = true;


    @Override
    public void onMyClick(View v) {
        super.onMyClick(v);
        // initListener registers only tvCEBreak and tvCEOk, so tvCEOk confirms and a click on
        // tvCEBreak falls through to the dismiss branch.
        if (v.getId() == getBinding().tvCEOk.getId()) {
            // 显示处理中的进度框，先关闭之前的
            Context context = this.getContext();
            String message = this.getContext().getString(R.string.dialogLoginToast);
            // The loading dialog sits in a shared static field, so one still showing is dismissed
            // before it is replaced; otherwise it would stay on screen with no reference left to
            // close it.
            Dialog oldDialog = BundleUtils.loadingDialog;
            if (oldDialog != null) {
                oldDialog.dismiss();
            }
            ProgressDialog dialog = new ProgressDialog(context);
            BundleUtils.loadingDialog = dialog;
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // An empty string resource falls back to the built-in processing text.
            dialog.setMessage(message.length() == 0 ? "正在处理中，请稍后。。。" : message);
            dialog.show();
            if (isExit) {
                exitLogin();
            } else {
                cancelLogin();
            }
        } else {
            this.dismiss();
        }
    }

    /** 注销 */
    private final void cancelLogin() {
        Function1<Boolean, Unit> callback = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                if (success) {
                    EventBus.post(new Event(true, MainActivity.class.getName()));
                } else {
                    DataRepository.showToast("注销账号失败，请稍后重试");
                }
                // Reads the shared static field, so it closes whichever loading dialog was stored
                // last; this runs on both the true and false branches.
                BundleUtils.loadingDialog.dismiss();
                CancelExitDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        };
        ChooseCallbackWrapper callbackWrapper = new ChooseCallbackWrapper(callback);
        HashMap<String, Object> params = BundleUtils.newParams(0);
        // The request body carries one key, ids, whose value is a one-element list holding the
        // current user's id.
        params.put("ids", new ArrayList<>(Arrays.asList(AppClient.AppGlobals.getUserData().userId)));
        DataRepository.getApi().deleteAccount(BundleUtils.toRequestBody(params))
                .enqueue(new ResultSubscriber<>(new SuccessCallback(callbackWrapper),
                        new ErrorCallback(callbackWrapper)));
    }

    /** 退出登录 */
    private final void exitLogin() {

    }

    @Override
    public void initData() {
        setWindowSize(Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initListener() {
        setOnClickListener(getBinding().tvCEBreak, getBinding().tvCEOk);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart rather than initData so that a setExit call made after construction still
        // picks the right title.
        getBinding().tvCETitle.setText(this.getContext()
                .getString(!isExit ? R.string.iscancelToast : R.string.isexitToast));
    }

    public CancelExitDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    /**
     * Returns Dialog rather than CancelExitDialog, so a chain ends at base Dialog methods; it must
     * run before show, because onStart reads the flag.
     */
    public final Dialog setExit(boolean isExit) {
        this.isExit = isExit;
        return this;
    }
}
