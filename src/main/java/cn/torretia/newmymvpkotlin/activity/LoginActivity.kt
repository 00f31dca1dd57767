/*
 * Runs the login screen: the QQ and WeChat buttons ask LoginPresenter to log in only while the
 * agreement box is checked, and the two agreement links open AgreementActivity with a Boolean that
 * chooses the document. The presenter answers through onSuccess, which restarts SplashActivity and
 * closes this screen, or through onError, which shows a toast. Results for request codes 10102 and
 * 11101 are decoded in onActivityResult: the extras of the returned Intent, keyed by "key_action",
 * become one onComplete, onError or onCancel call on the listener registered for that code, or
 * else on the model's authHelper.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.base.BaseMVPActivity
import repository.DataRepository
import event.EventBus
import sdk.IUiListener
import sdk.UiError
import sdk.UiEventLogger
import ui.UiListenerManager
import qqlog.LogUtil
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.databinding.ActivityLoginBinding
import app.home.LoginRequest
import cn.torretia.newmymvpkotlin.presenter.LoginPresenter
import com.njwangshibang.szjw.R
import org.json.JSONException
import org.json.JSONObject
import common.util.bundleOf
import common.util.loadingDialog

class LoginActivity : BaseMVPActivity<ActivityLoginBinding,String,LoginPresenter>() {

    override fun initView() {
        binding.llLoginTitle.tvContent.text = "你好！请登录"

        // The activity itself is the click listener for all four views, so onMyClick must tell
        // them apart by view id.
        arrayOf<View>(binding.tvQQLogin,binding.tvWxLogin,binding.tvLoginUser,binding.tvLoginPrivate).forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onError(message: String) {
        // Safe call, so an error that arrives when no loading dialog exists still reaches the
        // toast.
        loadingDialog?.dismiss()
        DataRepository.showToast(message)
    }

    override fun onSuccess(data: Any?) {
        loadingDialog?.dismiss()
        // The intent starts from the application context rather than this Activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is set; the data argument is not used.
        val intent = Intent(AppClient.appContext, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppClient.appContext.startActivity(intent)
        finish()
    }

    // Routes the login SDK's activity result to the matching UI listener
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        // Every other request code skips the decoding below and goes straight to
        // super.onActivityResult at the end.
        if (requestCode == 10102 || requestCode == 11101) {
            // The cast throws if the presenter's model is not a LoginRequest; authHelper may be
            // null, as the log line records.
            val model = presenter.model as LoginRequest
            val loginHelper = model.authHelper
            LogUtil.debug(
                "openSDK_LOG.Tencent",
                "onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode + ", data = null ? " + (data == null) + ", listener = null ? " + (loginHelper == null)
            )
            UiEventLogger.log(
                "onActivityResultData",
                "requestCode",
                Integer.valueOf(requestCode),
                "resultCode",
                Integer.valueOf(resultCode)
            )
            // A listener registered for this request code wins; authHelper is only the fallback
            // when none is found.
            var listener: IUiListener? = UiListenerManager.getInstance().getListener(requestCode)
            if (listener == null) {
                if (requestCode == 11101) {
                    LogUtil.error(
                        "openSDK_LOG.UIListenerManager",
                        "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在"
                    )
                } else if (requestCode == 11105) {
                    LogUtil.error(
                        "openSDK_LOG.UIListenerManager",
                        "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在"
                    )
                } else if (requestCode == 11106) {
                    LogUtil.error(
                        "openSDK_LOG.UIListenerManager",
                        "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在"
                    )
                }
                // With neither a listener nor an authHelper, the elvis returns the super call, so
                // super.onActivityResult still runs exactly once and nothing is decoded.
                listener = loginHelper ?: return super.onActivityResult(requestCode, resultCode, data)
            }
            // Any result code other than RESULT_OK, including a cancelled activity, ends in
            // onCancel at the bottom.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The action extra picks one of four decoding schemes; a missing or unknown
                    // action falls into the last else branch, which reads the same keys as login.
                    val action = data.getStringExtra("key_action")
                    var obj: JSONObject
                    if ("action_login" == action) {
                        // A missing error code defaults to 0 and counts as success.
                        val errorCode = data.getIntExtra("key_error_code", 0)
                        if (errorCode != 0) {
                            LogUtil.error(
                                "openSDK_LOG.UIListenerManager",
                                "OpenUi, onActivityResult, onError = " + errorCode
                            )
                            listener.onError(
                                UiError(
                                    errorCode,
                                    data.getStringExtra("key_error_msg"),
                                    data.getStringExtra("key_error_detail")
                                )
                            )
                        } else {
                            var json = data.getStringExtra("key_response")
                            // Unparseable text gives error -4 with the raw text as detail; no
                            // response at all still completes, with an empty JSONObject.
                            if (json != null) {
                                try {
                                    obj = JSONObject(json)
                                    listener.onComplete(obj)
                                } catch (e: JSONException) {
                                    listener.onError(
                                        UiError(
                                            -4,
                                            "服务器返回数据格式有误!",
                                            json
                                        )
                                    )
                                    LogUtil.errorWithThrowable(
                                        "openSDK_LOG.UIListenerManager",
                                        "OpenUi, onActivityResult, json error",
                                        e
                                    )
                                }
                            } else {
                                LogUtil.info(
                                    "openSDK_LOG.UIListenerManager",
                                    "OpenUi, onActivityResult, onComplete"
                                )
                                listener.onComplete(JSONObject())
                            }
                        }
                    } else if ("action_share" == action || "action_request_avatar" == action || "action_request_dynamic_avatar" == action || "action_request_set_emotion" == action || "guildOpen" == action) {
                        // These actions report through a "result" string of "cancel", "error" or
                        // "complete"; any other value, null included, calls no listener method at
                        // all.
                        val mRet = data.getStringExtra("result")
                        val mResponse = data.getStringExtra("response")
                        if ("cancel" == mRet) {
                            listener.onCancel()
                        } else if ("error" == mRet) {
                            // Adding "" to a null response yields the text "null", so the detail
                            // is never null.
                            listener.onError(UiError(-6, "unknown error", mResponse + ""))
                        } else if ("complete" == mRet) {
                            try {
                                // A complete result without a response body is reported as {"ret":
                                // 0}.
                                obj = JSONObject(mResponse ?: "{\"ret\": 0}")
                                listener.onComplete(obj)
                            } catch (e: JSONException) {
                                LogUtil.errorWithThrowable(
                                    "openSDK_LOG.UIListenerManager",
                                    "JSONException",
                                    e
                                )
                                listener.onError(
                                    UiError(
                                        -4,
                                        "json error",
                                        mResponse + ""
                                    )
                                )
                            }
                        }
                    } else if ("action_common_channel" == action) {
                        val errorCode = data.getIntExtra("key_error_code", 0)
                        if (errorCode != 0) {
                            listener.onError(
                                UiError(
                                    errorCode,
                                    data.getStringExtra("key_error_msg"),
                                    data.getStringExtra("key_error_detail")
                                )
                            )
                        } else {
                            // This channel reads "response" rather than "key_response" and copies
                            // the separate "message" extra into the parsed object; a null message
                            // makes org.json drop that key instead of storing null.
                            var json = data.getStringExtra("response")
                            if (json != null) {
                                try {
                                    val msg = data.getStringExtra("message")
                                    val response = JSONObject(json)
                                    response.put("message", msg)
                                    listener.onComplete(response)
                                } catch (e: JSONException) {
                                    listener.onError(
                                        UiError(
                                            -4,
                                            "服务器返回数据格式有误!",
                                            json
                                        )
                                    )
                                }
                            } else {
                                listener.onComplete(JSONObject())
                            }
                        }
                    } else {
                        val errorCode = data.getIntExtra("key_error_code", 0)
                        if (errorCode != 0) {
                            val error = UiError(
                                errorCode,
                                data.getStringExtra("key_error_msg"),
                                data.getStringExtra("key_error_detail")
                            )
                            listener.onError(error)
                        } else {
                            val json = data.getStringExtra("key_response")
                            if (json != null) {
                                try {
                                    listener.onComplete(JSONObject(json))
                                } catch (e: JSONException) {
                                    listener.onError(
                                        UiError(
                                            -4,
                                            "服务器返回数据格式有误!",
                                            json
                                        )
                                    )
                                }
                            } else {
                                listener.onComplete(JSONObject())
                            }
                        }
                    }
                } else {
                    // RESULT_OK without an Intent is reported as error -6 instead of a completion.
                    listener.onError(
                        UiError(
                            -6,
                            "onActivityResult intent data is null.",
                            "onActivityResult intent data is null."
                        )
                    )
                }
            } else {
                listener.onCancel()
            }
        }
        // Runs after every decoded result and for unhandled request codes; the early return at the
        // fallback is the only path that skips it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Does not call super: back finishes each EventBus subscriber that is an Activity, so this
        // screen closes only if it is itself subscribed.
        for (obj in EventBus.subscribers) {
            if (obj is Activity) {
                obj.finish()
            }
        }
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        // Both login buttons share one path; request receives true for WeChat and false for QQ.
        if (v.id == binding.tvWxLogin.id || v.id == binding.tvQQLogin.id) {
            if (binding.isAgreement.isChecked) {
                presenter.request(v.id == binding.tvWxLogin.id)
            } else {
                // Without the agreement box checked, no request is sent and only the pleaseAg
                // string is shown.
                DataRepository.showToast(getString(R.string.pleaseAg))
            }
        }
        if (v.id == binding.tvLoginUser.id) {
            // For the user link the comparison is true, so AgreementActivity shows the user
            // agreement.
            val data = bundleOf(v.id == binding.tvLoginUser.id)
            val intent = Intent(AppClient.appContext, AgreementActivity::class.java).putExtras(data)
            // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppClient.appContext.startActivity(intent)
        }
        if (v.id == binding.tvLoginPrivate.id) {
            // Here the comparison with tvLoginUser is always false, so the same screen opens on
            // the privacy agreement.
            val data = bundleOf(v.id == binding.tvLoginUser.id)
            val intent = Intent(AppClient.appContext, AgreementActivity::class.java).putExtras(data)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppClient.appContext.startActivity(intent)
        }
    }
}
