// Stand-in for the QQ open SDK's QQToken: the app id and, after a login, the user's openid/token.
package qqauth;

public final class AppToken {
    public final String appId;
    public String openId;
    public String accessToken;

    public AppToken(String appId) {
        this.appId = appId;
    }
}
