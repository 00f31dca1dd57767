package app.click;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import pay.launch.BundleUtils;
import cn.torretia.newmymvpkotlin.activity.ChooseHeadActivity;
import cn.torretia.newmymvpkotlin.activity.WebViewActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import app.config.AppConfig;

import java.util.Arrays;

/**
 * kind 0 opens the personal information list in a web view. Any other value opens
 * ChooseHeadActivity with the source "addRole".
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;

    public SwitchClickListener(int n) {
        this.kind = n;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                /**
                 * 个人信息清单点击事件
                 */
                String str = AppConfig.userManifestUrl;
                Object[] objArr = {str, "个人信息清单"};
                Application application = AppClient.appContext;
                Intent intent = new Intent(application, WebViewActivity.class)
                        .putExtras(BundleUtils.bundleOf(Arrays.copyOf(objArr, 2)));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting from the
                // Application context.
                intent.setFlags(268435456);
                AppClient.appContext.startActivity(intent);
                return;
            }
            default: {
                Object[] objArr2 = new Object[1];
                // In DialogClickListener case 1, any source other than "setUpFamily" and
                // "AddFamily" posts the chosen head to MyFragment.
                objArr2[0] = "addRole";
                Application application = AppClient.appContext;
                Intent intent = new Intent(application, ChooseHeadActivity.class)
                        .putExtras(BundleUtils.bundleOf(Arrays.copyOf(objArr2, 1)));
                intent.setFlags(268435456);
                AppClient.appContext.startActivity(intent);
                return;
            }
        }
    }
}
