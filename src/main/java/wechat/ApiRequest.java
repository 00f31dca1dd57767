/*
 * Retrofit description of WeChat's two OAuth GET calls, both returning Observables.
 */
package wechat;

import cn.torretia.newmymvpkotlin.data.logindata.WXUserInfo;
import cn.torretia.newmymvpkotlin.data.logindata.WxTokenData;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** WeChat's OAuth API, relative to its ".../sns/oauth2/" base URL. */
public interface ApiRequest {
    /**
     * Trades an authorization code for an access token and openid; grantType is sent as given.
     */
    @GET("access_token")
    Observable<WxTokenData> getAccessToken(@Query("appid") String appid, @Query("secret") String secret,
                                           @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * Retrofit resolves "../userinfo" against the base URL, so the call leaves oauth2 and goes to
     * sns/userinfo.
     */
    @GET("../userinfo")
    Observable<WXUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);
}
