/*
 * Start screen offering to join or create a family through two click listeners. Back finishes
 * every activity registered on the EventBus instead of only this one.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.app.Activity;

import cn.torretia.newmymvpkotlin.databinding.ActivityGuideBinding;

import event.EventBus;

import app.click.DispatchClickListener;
import app.click.OkClickListener;

import app.base.BaseActivity;

public final class GuideActivity extends BaseActivity<ActivityGuideBinding> {
    @Override
    public final void initView() {
        getBinding().tvAddFamily.setOnClickListener(new DispatchClickListener(1, this));
        getBinding().tvSetUpFamily.setOnClickListener(new OkClickListener(1, this));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() is not called, so this screen closes only if it is itself among
        // the subscribers.
        for (Object subscriber : EventBus.subscribers) {
            if (subscriber instanceof Activity) {
                ((Activity) subscriber).finish();
            }
        }
    }
}
