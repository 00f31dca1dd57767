/*
 * Holds app-wide identifiers and URLs read once from string resources through the global
 * application context. Static fields and the static block run in source order on the class's first
 * use, so the application context must already be available by then or class loading fails.
 */
package app.config;

import cn.torretia.newmymvpkotlin.base.AppClient;

import com.njwangshibang.szjw.R;

public final class AppConfig {
    public static final String wxAppId = AppClient.AppGlobals.getAppContext().getString(R.string.WxAppId);
    public static final String wxAppSecret = AppClient.AppGlobals.getAppContext().getString(R.string.WxAppSecret);
    public static final String tencentAppId = AppClient.AppGlobals.getAppContext().getString(R.string.TencentAppId);

    static {
        // The Tencent secret is looked up but not kept.
        AppClient.AppGlobals.getAppContext().getString(R.string.TencentSecret);
    }

    public static final String privateUrl = AppClient.AppGlobals.getAppContext().getString(R.string.PrivateUrl);

    public static final String userUrl = AppClient.AppGlobals.getAppContext().getString(R.string.UserUrl);
    public static final String userManifestUrl = AppClient.AppGlobals.getAppContext().getString(R.string.userManifestUrl);
    public static final String userManifestShareUrl = AppClient.AppGlobals.getAppContext().getString(R.string.userManifestShareUrl);
    /**
     * Unlike the resource-backed values, these three fields are mutable and start from fixed
     * defaults; nothing in this class changes them.
     */
    public static int customId = 124;
    public static String customNickname = "";
    public static String customAvatar = "";


}
