/*
 * Runs the launch screen: it waits for the user to accept the agreement, then either sends the
 * user to login or, when logged in, sets up analytics and asks the presenter for the advert list.
 * The presenter reports back through onSuccess or onError. onSuccess stores the adverts, starts
 * the config and info requests, and then opens the guide or loads a splash ad for the last "open"
 * advert. onError skips adverts and goes straight to the main or guide screen. Every screen change
 * is started from the application context with FLAG_ACTIVITY_NEW_TASK.
 */
package cn.torretia.newmymvpkotlin.activity

import ads.AdSdkInitializer
import ads.SplashAdHelper
import ads.SplashAdListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.StatFs
import callback.NumberCallbackWrapper
import common.ChooseCallbackWrapper
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.advertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.ActivitySplashBinding
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog
import cn.torretia.newmymvpkotlin.presenter.SplashPresenter
import com.bytedance.sdk.openadsdk.AdSlot
import com.njwangshibang.szjw.R
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import repository.DataRepository
import net.InfoObserver
import handler.OaidListener
import handler.SplashEndHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.base.BaseMVPActivity
import net.ApiClient
import net.ApiService
import net.ConfigObserver
import common.util.bundleOf

@SuppressLint("CustomSplashScreen")
class SplashActivity:
    BaseMVPActivity<ActivitySplashBinding, List<AdvertData>, SplashPresenter>() {

    /**
     * If the agreement is already recorded, the app is entered at once; otherwise the dialog's
     * integer result goes to AgreementResultHandler, so enterApp runs only after acceptance.
     */
    override fun initView() {
        // 检查是否已经同意了协议
        if (AppClient.userData.isAgreed) {
            enterApp()
        } else {
            AgreementDialog(activity!!).setMyCall(NumberCallbackWrapper(AgreementResultHandler()))
                .show()
        }
    }

    // 重写 onError 方法以满足具体页面的跳转需求
    override fun onError(message: String) {
        // This is the failure path of the presenter request, so no advert is loaded and only
        // familyFlag decides the next screen.
        val intent: Intent = if (AppClient.userData.familyFlag) {
            // 如果已经看过引导页，则跳转到主页面
            Intent(AppClient.appContext, MainActivity::class.java)
        } else {
            // 如果没有看过引导页，则跳转到引导页
            Intent(AppClient.appContext, GuideActivity::class.java)
        }
        // The start goes through the application context rather than this Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that, otherwise startActivity throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppClient.appContext.startActivity(intent)
        finish()
    }


    // AgreementResultHandler 类用于处理协议对话框的结果
    private inner class AgreementResultHandler : (Int) -> Unit {
        override fun invoke(result: Int) {
            when (result) {
                -1 -> {
                    finish()
                }

                2 -> {
                    enterApp()
                }

                else -> {
                    // Result 0 gives true and result 1 gives false; this boolean is the only extra
                    // packed for AgreementActivity.
                    val param = result == 0;
                    val intent = Intent(AppClient.appContext, AgreementActivity::class.java)
                    val bundle = bundleOf(param);
                    intent.putExtras(bundle)
                    // 添加以下行，确保可以从非活动中启动活动
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppClient.appContext.startActivity(intent)
                }
            }
        }
    }

    private fun enterApp() {
        // Acceptance is written both to the in-memory user data and to shared preferences under
        // "isAgreement".
        AppClient.userData.isAgreed = true;
        AppClient.sharedPf["isAgreement"] = true;
        if (AppClient.userData.isLogin) {
            //初始化集合埋点
            UMConfigure.preInit(AppClient.appContext, null, null)
            UMConfigure.setLogEnabled(false)
            MobclickAgent.setSessionContinueMillis(40000)
            MobclickAgent.setScenarioType(
                this,
                MobclickAgent.EScenarioType.E_UM_NORMAL
            ) //添加场景设置以普通统计场景类型为例。
            MobclickAgent.setCatchUncaughtExceptions(true)
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)
            // The presenter request ends in onSuccess, which goes on to the guide or the splash
            // advert.
            presenter.request(1)

            var lowOnSpace = false
            // 300 * 1024 * 1024 = 314,572,800 bytes; the L suffix makes the product a Long.
            var MIN_SIZE = 300L * 1024 * 1024;
            try {
                val path = Environment.getExternalStorageDirectory().absolutePath;
                val statFs = StatFs(path);
                val blockSize = statFs.blockSizeLong;
                // For example, 50,000 free blocks of 4096 bytes give 204,800,000 bytes, which is
                // below MIN_SIZE, so the toast is shown.
                val free = statFs.availableBlocksLong * blockSize; // 获得可用空间大小,单位:Byte
                lowOnSpace = free < MIN_SIZE;
            } catch (e: Exception) {
                // If the storage query fails, lowOnSpace stays false and no low-space toast is shown.
                e.printStackTrace();
            }

            if (lowOnSpace) {
                DataRepository.showToast(getString(R.string.sdToast));
            }
        } else {

            // 如果尚未登录，跳转到登录页面
            val intent = Intent(AppClient.appContext, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppClient.appContext.startActivity(intent)
            finish()
        }
    }

    override fun onSuccess(dataList: Any?) {
        val data = dataList as List<AdvertData>
        // A response that arrives after the activity is destroyed starts no request and opens no
        // screen.
        if (!isActivityDestroyed()) {
            UMConfigure.getOaid(this@SplashActivity, OaidListener(this@SplashActivity))
            // The list goes into the shared DataRepository, and the advert lookup below reads it
            // from there rather than from data.
            DataRepository.adverts = data as MutableList<Any?>?
            val infoObserver = InfoObserver()
            // Config and info are fetched on the IO scheduler and delivered to their observers on
            // the main thread; neither is awaited, and the navigation below goes on without them.
            ApiClient.getInstance(this).retrofit.create(ApiService::class.java).getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigObserver())
            ApiClient.getInstance(this).retrofit.create(ApiService::class.java).getInfo("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoObserver)
            //判断是否看过引导页
            if (!AppClient.userData.familyFlag) {
                // 如果未看过引导页，则跳转到引导页

                val intent = Intent(AppClient.appContext, GuideActivity::class.java)
                // This branch starts the guide but does not finish the splash.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppClient.appContext.startActivity(intent)

            } else {
                val splashAdHelper = SplashAdHelper(
                    ChooseCallbackWrapper(SplashEndHandler(this)), this, binding.root
                )
                val advert: AdvertData = if (DataRepository.adverts != null && !DataRepository.adverts!!.isEmpty()) {
                    var openAdvert: AdvertData? = null
                    // Each "open" match overwrites the one before it, so the last "open" advert in
                    // the list is used.
                    for (item in DataRepository.adverts!!) {
                        if ((item as AdvertData).advert_location == "open"
                        ) {
                            openAdvert = item
                        }
                    }
                    openAdvert ?: run {
                        splashAdHelper.callback.onResult(true)
                        return
                    }
                } else {
                    splashAdHelper.callback.onResult(true)
                    return;
                }

                val appContext = AppClient.appContext
                // 动态权限申请，两次申请间隔至少48小时
                val lastTime =
                    appContext.getSharedPreferences("permission", Context.MODE_PRIVATE)
                        .getLong("last_adv_permission_time", 0)
                // Two days is 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, which still fits in an
                // Int; a missing timestamp reads as 0, so the first check passes, and the current
                // time is saved before asking.
                if (System.currentTimeMillis() - lastTime >= 1000 * 60 * 60 * 24 * 2) {
                    //缓存当前时间
                    appContext.getSharedPreferences("permission", Context.MODE_PRIVATE).edit()
                        .putLong(
                            "last_adv_permission_time",
                            System.currentTimeMillis()
                        ).apply()
                    AdSdkInitializer.getAdManager(appContext, advert.advert_param_0)
                        ?.requestPermissionIfNecessary(appContext)
                }
                // advert_param_0 picks the ad manager; if none is returned, adNative is null and
                // the safe call below loads nothing.
                val adNative = AdSdkInitializer.getAdManager(AppClient.appContext, advert.advert_param_0)
                    ?.createAdNative(splashAdHelper.activity)
                val builder = AdSlot.Builder().setCodeId(advert.advert_param_1).setSupportDeepLink(true)
                // 通过反射读取状态栏高度
                var statusBarHeight = 0
                // If the reflective lookup fails, statusBarHeight stays 0 and the requested height
                // is exactly 1920.
                try {
                    val dimenClass = Class.forName("com.android.internal.R\$dimen")
                    val dimen = dimenClass.newInstance()
                    val resId = dimenClass.getField("status_bar_height").get(dimen) as Int
                    statusBarHeight = splashAdHelper.activity.resources.getDimensionPixelSize(resId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Six status-bar heights are added to the height: a 72 px bar gives 1920 + 432 =
                // 2352 at a width of 1080.
                val adSlot = builder.setImageAcceptedSize(1080, 1920 + 6 * statusBarHeight).build()
                // The listener receives both the helper and the chosen advert, and 3500 is passed
                // as the load timeout.
                adNative?.loadSplashAd(
                    adSlot, SplashAdListener(splashAdHelper, advert), 3500
                )
            }
        }
    }

}
