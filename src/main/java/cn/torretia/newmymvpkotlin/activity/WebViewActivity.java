/*
 * Web page screen that reads a URL from extra 0 and an optional title from extra 1, then shows the
 * title. It hands the URL, the WebView and the progress bar to WebContentLoader.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.widget.ProgressBar;

import app.base.BaseActivity;
import cn.torretia.newmymvpkotlin.databinding.ActivityWebviewBinding;
import app.webview.WebContentLoader;

public final class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {
    @Override
    public void initView() {
        // String.valueOf turns a missing extra into the text "null" instead of failing.
        String url = String.valueOf(getExtra(0));
        Object title = getExtra(1);
        if (title == null) {
            title = "";
        }
        getBinding().llTitle.getTitleView().setText(title.toString());
        WebContentLoader loader = new WebContentLoader();
        ProgressBar pbNumber = getBinding().pbNumber;
        loader.progressBar = pbNumber;
        WebContentLoader.setupWebView(loader, url, getBinding().wvAgreement);
    }

    @Override
    public void onDestroy() {
        getBinding().wvAgreement.destroy();
        super.onDestroy();
    }

}
