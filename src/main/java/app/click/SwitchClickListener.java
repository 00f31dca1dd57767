/*
 * Click listener with two behaviours chosen by kind: 0 opens WebViewActivity on
 * AppConfig.userManifestUrl, and every other value opens ChooseHeadActivity with "addRole" as its
 * extra. Both start through the application context with FLAG_ACTIVITY_NEW_TASK, and the listener
 * keeps no state beyond kind.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import common.util.BundleUtils;
import cn.torretia.newmymvpkotlin.activity.ChooseHeadActivity;
import cn.torretia.newmymvpkotlin.activity.WebViewActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import app.config.AppConfig;


public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Only 0 is checked; negative or larger values all take the default branch.
     */
    public final int kind;

    public SwitchClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                /**
                 * 个人信息清单点击事件
                 */
                String url = AppConfig.userManifestUrl;
                // The URL comes first and a fixed label second, the same layout
                // SharedInfoClickListener uses for its manifest page.
                Object[] extras = {url, "个人信息清单"};
                Intent intent = new Intent(AppClient.appContext, WebViewActivity.class)
                        .putExtras(BundleUtils.bundleOf(extras));
                // NEW_TASK is needed when starting from the
                // Application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppClient.appContext.startActivity(intent);
                return;
            }
            default: {
                Object[] extras = new Object[1];
                // In DialogClickListener case 1, any source other than "setUpFamily" and
                // "AddFamily" posts the chosen head to MyFragment.
                extras[0] = "addRole";
                Intent intent = new Intent(AppClient.appContext, ChooseHeadActivity.class)
                        .putExtras(BundleUtils.bundleOf(extras));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppClient.appContext.startActivity(intent);
                return;
            }
        }
    }
}
