/*
 * Retrofit description of two GET calls, each answering the server's envelope around a JSON
 * object.
 */
package net;

import com.google.gson.JsonObject;

import cn.torretia.newmymvpkotlin.data.advertdata.BaseBean;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's config service. */
public interface ApiService {
    @GET("app/config")
    Observable<BaseBean<JsonObject>> getConfig();

    /**
     * The key is sent as a query parameter, e.g. key "abc" asks for app/info?key=abc.
     */
    @GET("app/info")
    Observable<BaseBean<JsonObject>> getInfo(@Query("key") String key);
}
