/*
 * Android application object that, on creation, reads the saved user fields from SharedPf into one
 * global UserData, creates and saves a device id when none is stored, loads the custom id,
 * nickname and avatar into AppConfig, and registers activity lifecycle callbacks. AppGlobals hands
 * out the static appContext, sharedPf and userData set here, so it must not be used before
 * onCreate has run. ForegroundListener and cancelTimer share the timer and returnAdDue fields.
 * Going to the background with returnAdDue false arms a 5000 ms TimeoutTask. Coming back either
 * cancels that task or, while returnAdDue is true, shows a full-screen ad.
 */
package cn.torretia.newmymvpkotlin.base;

import android.app.Activity;
import android.app.Application;

import cn.torretia.newmymvpkotlin.activity.SplashActivity;
import codec.KeyCodec;
import app.config.ActivityStateAdapter;
import app.config.AppConfig;
import app.config.ForegroundTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.multidex.MultiDex;
import storage.SharedPf;
import storage.UserData;
import task.TimeoutTask;
import ads.FullScreenVideoLoader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public final class AppClient extends Application {
    // 全局对象
    public static final class AppGlobals {
        /**
         * Kotlin's throwUninitializedPropertyAccessException throws, so a null field never reaches
         * the return null; the other two getters follow the same pattern.
         */
        public static Application getAppContext() {
            Application app = appContext;
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                return null;
            }
            return app;
        }

        public static SharedPf getSharedPf() {
            SharedPf pf = sharedPf;
            if (pf == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPf");
                return null;
            }
            return pf;
        }

        public static UserData getUserData() {
            UserData data = userData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userData");
                return null;
            }
            return data;
        }
    }

    /**
     * Set once in onCreate; reading them through AppGlobals before that throws.
     */
    public static Application appContext;
    public static SharedPf sharedPf;
    public static UserData userData;

    public Timer timer;
    /**
     * Starts true, so the first activity to come to the foreground takes the ad branch, unless it
     * is SplashActivity; cancelTimer then sets it false.
     */
    public boolean returnAdDue = true;
    public static final ArrayList<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // 多Dex安装
        MultiDex.install(this);
        // 初始化全局对象
        appContext = this;
        sharedPf = new SharedPf();

        // 初始化UserData
        String token = AppGlobals.getSharedPf().getString("token");
        String userId = AppGlobals.getSharedPf().getString("userid");
        // Only these two fields turn a stored text "null" into "0"; the others pass it on
        // unchanged.
        if (Intrinsics.areEqual(token, "null")) token = "0";
        if (Intrinsics.areEqual(userId, "null")) userId = "0";

        String userName = AppGlobals.getSharedPf().getString("userName");
        String avatar = AppGlobals.getSharedPf().getString("avatar");
        String status = AppGlobals.getSharedPf().getString("status");
        // 布尔值以编码后的键名读取
        boolean isAgreement = AppGlobals.getSharedPf().preferences.getBoolean(KeyCodec.encode("isAgreement"), false);
        boolean isLogin = AppGlobals.getSharedPf().preferences.getBoolean(KeyCodec.encode("isLogin"), false);
        String deviceId = AppGlobals.getSharedPf().getString("my_device_id");
        String userType = AppGlobals.getSharedPf().getString("userType");
        String userVipTime = AppGlobals.getSharedPf().getString("userVipTime");

        // 创建UserData对象，全局存储
        userData = new UserData(token, userId, userName, avatar, status, isAgreement, isLogin, deviceId, userType, userVipTime);

        // 补全设备ID
        if (Intrinsics.areEqual(AppGlobals.getUserData().deviceId, "null")) {
            // A deviceId equal to "null" means none was saved; the new random UUID is written back
            // so later launches reuse it.
            AppGlobals.getUserData().deviceId = UUID.randomUUID().toString();
            AppGlobals.getSharedPf().putString("my_device_id", AppGlobals.getUserData().deviceId);
        }

        // 全局配置
        SharedPf configPf = AppGlobals.getSharedPf();
        // For example, with an intOffset of 7, a missing key gives -7 + 7 = 0 and a stored 12
        // gives 19.
        int offset = configPf.intOffset;
        // 整数按偏移量存储，默认值还原后为0
        AppConfig.customId = configPf.preferences.getInt(KeyCodec.encode("customId"), -offset) + offset;
        AppConfig.customNickname = AppGlobals.getSharedPf().getString("customNickname");
        AppConfig.customAvatar = AppGlobals.getSharedPf().getString("customAvatar");

        // 前后台监听
        ForegroundListener listener = new ForegroundListener(this);
        // The listener is handed to the adapter, and the adapter to the tracker, which is the
        // object registered for activity lifecycle events.
        ActivityStateAdapter callbacks = new ActivityStateAdapter(listener);
        registerActivityLifecycleCallbacks(new ForegroundTracker(callbacks));
    }

    // 前后台监听实现
    private static final class ForegroundListener
            implements Function3<Activity, Boolean, Boolean, Unit> {
        /**
         * The application whose timer and returnAdDue this listener reads and changes.
         */
        private final AppClient outer;

        ForegroundListener(AppClient outer) {
            this.outer = outer;
        }

        @Override
        public Unit invoke(Activity activity, Boolean isBackground, Boolean isTopApp) {
            // Leaving the foreground while returnAdDue is false restarts a single 5000 ms
            // TimeoutTask, and cancelTimer first drops any earlier one.
            if (isBackground && !outer.returnAdDue) {
                // 取消定时器
                outer.cancelTimer();
                // 开启超时检测
                TimerTask task = new TimeoutTask(outer);
                // A fresh Timer each time, since a cancelled java.util.Timer cannot schedule
                // again.
                outer.timer = new Timer();
                outer.timer.schedule(task, 5000L);
            }

            if (!isBackground) {
                // cancelTimer also sets returnAdDue false, so the ad is shown once until something
                // sets the flag true again.
                if (outer.returnAdDue) {
                    outer.cancelTimer();
                    // On return with returnAdDue true, every activity except SplashActivity is
                    // shown the "activemulti" full-screen ad.
                    if (!Intrinsics.areEqual(activity.getClass().getName(), SplashActivity.class.getName())) {
                        FullScreenVideoLoader adLoader = new FullScreenVideoLoader();
                        adLoader.loadFullScreenVideo(activity, "activemulti");
                    }
                } else {
                    // Coming back before the 5000 ms pass stops the pending TimeoutTask.
                    outer.cancelTimer();
                }
            }
            return Unit.INSTANCE;
        }
    }
    // 取消定时器
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        returnAdDue = false;
    }
}
