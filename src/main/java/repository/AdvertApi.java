/*
 * Retrofit description of the advert server's two POST calls. Each sends a map as the JSON body
 * and answers a BaseBean envelope, which ResponseObserver can unwrap.
 */
package repository;

import java.util.HashMap;
import java.util.List;

import cn.torretia.newmymvpkotlin.data.advertdata.AdvertAppSet;
import cn.torretia.newmymvpkotlin.data.advertdata.AdvertData;
import cn.torretia.newmymvpkotlin.data.advertdata.BaseBean;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The advert server. */
public interface AdvertApi {
    /**
     * Answers the advert settings for this app as one AdvertAppSet.
     */
    @POST("settings") // code, stringEntity{F_Package, F_Channel, F_VersionCode, IsAgree, Brand}
    Call<BaseBean<AdvertAppSet>> getAdvertSettings(@Body HashMap<String, Object> map);

    /**
     * Answers the adverts to show, as a list.
     */
    @POST("list") // versionCode, channel, appName
    Call<BaseBean<List<AdvertData>>> getAdvertList(@Body HashMap<String, Object> map);
}
