/*
 * Holds one process-wide Retrofit instance, built on the first request. It uses the base URL
 * string resource, Gson for bodies and the RxJava 2 call adapter, so service methods can return
 * Observables.
 */
package net;

import android.content.Context;

import com.njwangshibang.szjw.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the config service (net.ApiService) on the main API's base URL.
 */
public final class ApiClient {
    /**
     * Set once under the class lock; later calls reuse it whatever Context they pass.
     */
    private static ApiClient instance;
    public final Retrofit retrofit;

    private ApiClient(Context context) {
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized keeps two threads from each building an instance on the first call.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext());
        }
        return instance;
    }
}
