/*
 * Settings screen that shows a single column of three titled rows. The first two rows open
 * AgreementActivity with a boolean extra, and the third only shows a toast whose text depends on
 * login state. initView builds the list and shows the log-out text only for logged-in users;
 * initData attaches the log-out click.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseActivity;
import app.click.DispatchClickListener;
import cn.torretia.newmymvpkotlin.adapter.SetAdapter;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.databinding.ActivitySystemSetBinding;
import repository.DataRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import common.util.BundleUtils;
import widget.ItemClickCallback;
import widget.SpacingItemDecoration;

public final class SystemSetActivity extends BaseActivity<ActivitySystemSetBinding> {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public void initView() {
        List titles = CollectionsKt.listOf(new String[]{"用户协议", "隐私协议", "注销登录"});
        // The adapter gets the titles and a three-argument callback; the untyped invoke casts
        // view, position and title and forwards them to the typed overload.
        getBinding().rvSetList.setAdapter(new SetAdapter(titles, new ItemClickCallback<>(new Function3() {
            public Object invoke(Object view, Object position, Object title) {
                this.invoke((View)view, ((Number)position).intValue(), (String)title);
                return Unit.INSTANCE;
            }

            public final void invoke(View view, int position, String title) {
                Intent intent;
                Object[] args;
                Bundle bundle;
                Intent launchIntent;
                // The branch is chosen by position, so the cases must stay in the same order as
                // the titles; any other position does nothing.
                switch(position) {
                    case 0:
                        // true：用户协议
                        args = new Object[]{true};
                        intent = new Intent(AppClient.AppGlobals.getAppContext(), AgreementActivity.class);
                        bundle = BundleUtils.bundleOf(args); // 构建传递的参数包
                        launchIntent = intent.putExtras(bundle); // 添加参数
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an activity context.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppClient.AppGlobals.getAppContext().startActivity(launchIntent);
                        break;
                    case 1:
                        // false：隐私协议
                        args = new Object[]{false};
                        intent = new Intent(AppClient.AppGlobals.getAppContext(), AgreementActivity.class);
                        bundle = BundleUtils.bundleOf(args); // 构建传递的参数包
                        launchIntent = intent.putExtras(bundle); // 添加参数
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppClient.AppGlobals.getAppContext().startActivity(launchIntent);
                        break;
                    case 2:
                        // Neither branch logs out; only the toast text differs by login state.
                        String msg = AppClient.AppGlobals.getUserData().isLogin ? "功能开发中" : "登录之后才能使用此功能哦！";
                        DataRepository.showToast(msg);
                        break;
                }

            }
        })));
        // A span count of 1 gives a single column of rows.
        getBinding().rvSetList.setLayoutManager(new GridLayoutManager(null, 1));
        getBinding().rvSetList.addItemDecoration(new SpacingItemDecoration(0, 10, 0, 10));
        // GONE rather than INVISIBLE takes the log-out row out of the layout for guests.
        getBinding().tvLogOut.setVisibility(AppClient.AppGlobals.getUserData().isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
       // The log-out click goes through DispatchClickListener with code 5 and this activity.
       getBinding().tvLogOut.setOnClickListener(new DispatchClickListener(5, this));
    }
}
