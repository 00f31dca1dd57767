/*
 * Starts a WeChat or Tencent QQ login, chosen by param "0", and then sends the account it yields
 * to the login API. The callback pair is stored in the static AuthHelper.callback before either
 * flow starts, and its first function takes the BinderUserData. That function copies nickname and
 * avatar into AppClient.userData and posts a login body through DataRepository. Its result goes to
 * LoginResultCallback. For QQ, a non-empty channelNo in the APK comment switches LoginSettings to
 * OEM mode; otherwise oemLogin is set false before the same loginAgent.login call.
 */
package app.home

import android.os.Build
import android.text.TextUtils
import app.auth.AuthHelper
import app.common.CallbackPair
import app.config.AppConfig
import repository.DataRepository
import app.net.OnErrorAction
import app.net.OnNextAction
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import common.ChooseCallbackWrapper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.util.newParams
import common.util.toBody
import qqsdk.api.TencentSdk
import qqsdk.common.LoginSettings
import qqlog.LogUtil
import qqsdk.utils.ApkUtil
import qqsdk.utils.ChannelUtil
import java.io.File
import java.io.RandomAccessFile
import subscriber.ResultSubscriber

class LoginRequest : BaseModel<String>() {
    /**
     * Created on each request; the QQ branch stores its SDK instance here and passes it to
     * loginAgent.login with the activity.
     */
    var authHelper:AuthHelper? = null
    override fun request(params: HashMap<String, Any>) {
        // Cast, so param "0" must be a Boolean: true takes the WeChat branch, false the QQ branch.
        val isWx = params["0"] as Boolean
        // Assigned on the class rather than this instance, so a later request replaces the pair
        // set by an earlier one.
        AuthHelper.callback =
            CallbackPair(
            { data: BinderUserData ->
                val callback = ChooseCallbackWrapper(LoginResultCallback(this))
                // Set before the login call, so the stored nickname and avatar change even if that
                // call fails.
                AppClient.userData.nickname = data.nickname
                AppClient.userData.avatar = data.avatar

                val body = newParams().also {
                    it.put("userId",0)
                    // For example, a WeChat login sends userType 2 and a QQ login sends 3.
                    it.put("userType",if (isWx) 2 else 3)
                    it.put("openid",data.account)
                    it.put("mobile","")
                    it.put("avatar",data.avatar)
                    it.put("nickname",data.nickname)
                    // Any withoutToken or token entries in the base params are dropped, so the
                    // login body carries neither.
                    it.remove("withoutToken")
                    it.remove("token")
                }
                val call = DataRepository.getApi().login( body.toBody())
                addSubscription(call)
                // Both actions wrap the same ChooseCallbackWrapper, so success and failure of the
                // login call reach one LoginResultCallback.
                call.enqueue(ResultSubscriber(OnNextAction(callback), OnErrorAction(callback)))

            },{
                // An auth-step failure goes straight to showError, and no login call is made.
                showError(it)
            })
        // Throws if no activity is attached; the same activity!! is used by both branches below.
        authHelper = AuthHelper(activity!!)
        if (isWx){
            if (AuthHelper.callback != null) {
                val appId = AppConfig.wxAppId
                // The app id is registered before the SendAuth request is sent; the answer arrives
                // outside this method.
                val api: IWXAPI = WXAPIFactory.createWXAPI(activity!!, appId, false)
                api.registerApp(appId)
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "diandi_wx_login"
                api.sendReq(req)
            }
        }else{
            //QQ登录
            if (AuthHelper.callback != null) {
                TencentSdk.setModel(Build.MODEL)
                authHelper!!.tencent = TencentSdk.create(AppClient.appContext, AppConfig.tencentAppId)
                // If the SDK instance is null, nothing more happens here and no login starts.
                if (authHelper!!.tencent != null) {
                    LogUtil.debug("openSDK_LOG.Tencent", "login() with activity, scope is all")
                    TencentSdk.report("login_qrcode","scope","all","qrcode",true)
                    val tencent = authHelper!!.tencent!!
                    val loginAgent = tencent.qqAuth.loginAgent
                    LogUtil.debug(TAG, "login()")
                    try {
                        // Any failure while finding or reading the APK is caught and logged, so
                        // control falls through to the plain login below.
                        val file = ApkUtil.getChannelPath(activity!!)
                        if (file != null){
                            val channelId = getChannelId(file)
                            if (!TextUtils.isEmpty(channelId)){
                                // 联运登录
                                LogUtil.info(TAG, "-->login channelId: $channelId")
                                LogUtil.debug(TAG, "loginWithOEM")
                                LoginSettings.oemLogin = true
                                // channelId is non-empty here, so both channel values end up equal to
                                // it.
                                val registerChannel = if (channelId == "") "null" else channelId!!
                                val installChannel = if (channelId == "") "null" else channelId!!
                                LoginSettings.installChannel = installChannel
                                LoginSettings.registerChannel = registerChannel
                                LoginSettings.businessId = "null"
                                loginAgent.login(activity!!, authHelper!!)
                                // Returning here keeps the plain login below from running a second
                                // time.
                                return
                            }
                        }
                    }catch (e:Throwable){
                        LogUtil.errorWithThrowable(TAG, "-->login get channel id exception.", e)
                    }
                    // Reached when the channel path is null, channelNo is empty or missing, or the
                    // lookup threw.
                    LogUtil.warn(TAG, "-->login channelId is null ")
                    LoginSettings.oemLogin = false
                    loginAgent.login(activity!!, authHelper!!)
                }
            }
        }
    }

    // Reads the "channelNo" property from the comment block of the given APK file
    private fun getChannelId(path: String): String? {
        // Returns null when the APK has no comment or the comment has no channelNo property.
        var channelId: String? = null
        val file = File(path)
        val apkFile = RandomAccessFile(file, "r")
        try {
            val comment = ChannelUtil.readComment(apkFile)
            if (comment != null) {
                val parser = ChannelUtil.CommentParser()
                parser.parse(comment)
                channelId = parser.props.getProperty("channelNo")
            }
        } catch (e: Throwable) {
            // Closed before rethrowing; the normal path closes at the end instead.
            apkFile.close()
            throw e
        }
        apkFile.close()
        return channelId
    }
    companion object{
        private val TAG = "openSDK_LOG.QQAuth"
    }
}
