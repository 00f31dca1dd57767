/*
 * Styles an activity's status bar: fill in config, then call init to apply the color, the icon
 * tint and the layout flags to the window.
 */
package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarManager {
    public static final class Config {
        /**
         * ARGB color; the default 0 is fully transparent.
         */
        public int barColor;
        public boolean darkIcons;
        public boolean fullScreen;
    }

    public final Config config = new Config();
    private final Activity activity;

    private StatusBarManager(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarManager of(Activity activity) {
        return new StatusBarManager(activity);
    }

    public void init() {
        Window window = activity.getWindow();
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(config.barColor);
        View decor = window.getDecorView();
        // Starts from the current flags so that existing bits are kept; init only adds bits, so
        // running it again with darkIcons false does not clear the light-status-bar flag.
        int flags = decor.getSystemUiVisibility();
        if (config.darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Content is laid out under the status bar, with the bar still shown.
        if (config.fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(flags);
    }
}
