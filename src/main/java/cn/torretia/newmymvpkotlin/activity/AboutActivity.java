/*
 * Shows the about screen with a hard-coded version label and four tappable links. Two links get
 * their own listeners. The private-policy and user-agreement links both go through onMyClick,
 * which opens AgreementActivity with one boolean extra telling which link was tapped.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.databinding.ActivityAboutBinding;


import app.click.SharedInfoClickListener;
import app.click.SwitchClickListener;

import app.base.BaseActivity;

import common.util.BundleUtils;

public final class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    @SuppressLint("SetTextI18n")
    public final void initView() {
        getBinding().tvServerCode.setText("版本号:" + "2.7.287");
        getBinding().tvUserManifestShareUrl.setOnClickListener(new SharedInfoClickListener());
        getBinding().tvUserManifestUrl.setOnClickListener(new SwitchClickListener(0));
        // Both links share the activity's onMyClick, so any change to that method affects both.
        View[] onClickGroup = new View[]{getBinding().tvPrivateUrl, getBinding().tvUserUrl};
        for (View item : onClickGroup) {
            item.setOnClickListener(this);
        }
    }

    @Override
    public void onMyClick(@NonNull View v) {
        super.onMyClick(v);
        // One-element extras array: true when tvUserUrl was tapped, false for tvPrivateUrl, and
        // BundleUtils.bundleOf turns it into the bundle.
        Object[] extras = {v.getId() == getBinding().tvUserUrl.getId()};
        Intent intent = new Intent(AppClient.AppGlobals.getAppContext(), AgreementActivity.class)
                .putExtras(BundleUtils.bundleOf(extras));
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppClient.AppGlobals.getAppContext().startActivity(intent);
    }
}
