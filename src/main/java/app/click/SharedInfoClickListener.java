package app.click;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import common.util.BundleUtils;
import cn.torretia.newmymvpkotlin.activity.WebViewActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import app.config.AppConfig;

import java.util.Arrays;

public final class SharedInfoClickListener implements View.OnClickListener {
    /**
     * 共享信息清单点击事件
     */
    @Override
    public final void onClick(View view) {
        String url = AppConfig.userManifestShareUrl;
        Object[] extras = {url, "共享信息清单"};
        Application application = AppClient.appContext;
        // The URL goes first and the title second, the same order SwitchClickListener uses for its
        // web view.
        Intent intent = new Intent(application, WebViewActivity.class)
                .putExtras(BundleUtils.bundleOf(Arrays.copyOf(extras, 2)));
        // NEW_TASK is required because the start comes from
        // the Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppClient.appContext.startActivity(intent);
    }
}
