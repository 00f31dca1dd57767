/*
 * Opens WebViewActivity on AppConfig.userManifestShareUrl when clicked, starting it through the
 * application context.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import common.util.BundleUtils;
import cn.torretia.newmymvpkotlin.activity.WebViewActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import app.config.AppConfig;


public final class SharedInfoClickListener implements View.OnClickListener {
    /**
     * 共享信息清单点击事件
     */
    @Override
    public final void onClick(View view) {
        String url = AppConfig.userManifestShareUrl;
        // Extras are the URL followed by a fixed label string, the same shape SwitchClickListener
        // kind 0 sends for its own manifest page.
        Object[] extras = {url, "共享信息清单"};
        Intent intent = new Intent(AppClient.appContext, WebViewActivity.class)
                .putExtras(BundleUtils.bundleOf(extras));
        // NEW_TASK is required because the start comes from
        // the Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppClient.appContext.startActivity(intent);
    }
}
