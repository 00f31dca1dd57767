// Stand-in for the QQ open SDK's BaseApi (share side): the text shown when QQ can't take a share.
package qqapi;

public class BaseShareApi {
    public String getTipsText() {
        return "分享需要安装最新版手机QQ";
    }
}
