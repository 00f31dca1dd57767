/*
 * Joins the user to a family. An event arriving at eventData shows a non-cancelable progress
 * dialog and hands the entered number, the family-number flag and the event payload to the
 * presenter. The presenter answers through onSuccess or onError, and both first dismiss the dialog
 * kept in the shared BundleUtils.loadingDialog slot. On success every subscribed activity except
 * SplashActivity is finished and SplashActivity is started afresh.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import androidx.annotation.NonNull;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.databinding.ActivityAddFamilyBinding;
import cn.torretia.newmymvpkotlin.presenter.AddFamilyPresenter;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

import app.click.DialogClickListener;
import app.click.DispatchClickListener;

import app.base.BaseMVPActivity;

import repository.DataRepository;

import common.util.BundleUtils;

public final class AddFamilyActivity extends BaseMVPActivity<ActivityAddFamilyBinding, Boolean, AddFamilyPresenter> {
    /**
     * Read when eventData fires and passed as is; an empty string is sent unchanged.
     */
    public String inputNumber = "";

    public boolean isFamilyNo;

    @Override
    public final void eventData(@NonNull Event data) {
        // An older dialog in the shared static slot is dismissed first so two loading dialogs
        // never stack. The new dialog then takes that slot so the result callbacks can find it.
        Dialog dialog = BundleUtils.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        BundleUtils.loadingDialog = progressDialog;
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The literal is non-empty, so the fallback message is never chosen.
        progressDialog.setMessage("正在加入家庭中，请稍等".isEmpty() ? "正在处理中，请稍后。。。" : "正在加入家庭中，请稍等");
        progressDialog.show();
        getPresenter().request(this.inputNumber, this.isFamilyNo, data.payload);
    }

    @Override
    public final void onError(@NonNull String message) {
        Dialog dialog = BundleUtils.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        DataRepository.showToast(message);
    }

    @Override
    public final void onSuccess(Object data) {
        Dialog dialog = BundleUtils.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Matching is by simple class name, so any activity class named SplashActivity survives.
        // This activity is then finished explicitly below.
        for (EventSubscriber subscriber : EventBus.subscribers) {
            if (subscriber instanceof Activity && !"SplashActivity".equals(subscriber.getClass().getSimpleName())) {
                ((Activity) subscriber).finish();
            }
        }
        finish();
        // The application context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        Intent intent = new Intent(AppClient.AppGlobals.getAppContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppClient.AppGlobals.getAppContext().startActivity(intent);
    }

    @Override
    public final void initView() {
        getBinding().llAddTitle.tvContent.setText("请输入家庭ID");
        getBinding().tvAddFamilyOK.setOnClickListener(new DialogClickListener(this, 0));
        getBinding().tvAddFamilyOK1.setOnClickListener(new DispatchClickListener(0, this));
    }
}
