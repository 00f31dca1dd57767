/*
 * Screen whose presenter delivers a String. A success result is shown as the content of an update
 * dialog, and an error message is shown as a toast.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.view.View;

import app.base.BaseMVPActivity;
import app.click.OkClickListener;

import cn.torretia.newmymvpkotlin.databinding.ActivityOpinionBinding;
import cn.torretia.newmymvpkotlin.dialog.UpdateDialog;
import cn.torretia.newmymvpkotlin.presenter.OpinionPresenter;

import repository.DataRepository;

public final class OpinionActivity extends BaseMVPActivity<ActivityOpinionBinding, String, OpinionPresenter> {
    public String postContent = "";

    @Override
    public final void initView() {
        View tvPostOk = getBinding().tvPostOk;
        tvPostOk.setOnClickListener(this);
        // A view keeps only its last click listener, so this OkClickListener replaces the one set
        // on the line above.
        getBinding().tvPostOk.setOnClickListener(new OkClickListener(2, this));
    }

    @Override
    public final void onSuccess(Object data) {
        String content = (String) data;
        new UpdateDialog(this).setContent(content).show();
    }

    @Override
    public final void onError(String message) {
        DataRepository.showToast(message);
    }
}
