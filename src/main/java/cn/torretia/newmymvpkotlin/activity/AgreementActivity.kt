/*
 * Shows the user agreement or the privacy agreement in a WebView, chosen by a Boolean extra read
 * with ARG_INDEX. initView sets the title and the AppConfig URL and hands them with the progress
 * bar to WebContentLoader. Back steps through WebView history before closing, JavaScript is on
 * only between onResume and onStop, and the WebView is destroyed with the activity.
 */
package cn.torretia.newmymvpkotlin.activity

import android.annotation.SuppressLint
import app.base.BaseActivity
import app.config.AppConfig
import app.webview.WebContentLoader
import cn.torretia.newmymvpkotlin.databinding.ActivityAgreementBinding

class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {

    override fun initView() {
        // The extra must be a Boolean; a missing or other value makes the cast throw.
        val isUserAgreement = getExtra(ARG_INDEX) as Boolean
        binding.llTitle.titleView.text = if (isUserAgreement) "用户协议" else "隐私协议"

        val webLoader = WebContentLoader()
        webLoader.progressBar = binding.pbNumber
        var url: String?
        if (isUserAgreement) {
            url = AppConfig.userUrl
        }else{
            url = AppConfig.privateUrl
        }
        WebContentLoader.setupWebView(webLoader, url, binding.wvAgreement)
    }

    override fun initData() {
        binding.llTitle.imageView.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.wvAgreement.canGoBack()) {
            binding.wvAgreement.goBack()
        }else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.wvAgreement.destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        binding.wvAgreement.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        binding.wvAgreement.settings.javaScriptEnabled = false
    }

    companion object{
        const val ARG_INDEX = 0
    }
}
