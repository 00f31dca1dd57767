package net;

import android.content.Context;

import com.njwangshibang.szjw.R;

import java.util.Objects;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the config service (net.ApiService) on the main API's base URL; the system
 * property backend.port, when set, replaces its port.
 */
public final class ApiClient {
    private static ApiClient instance;
    private final String port = System.getProperty("backend.port");
    public final Retrofit retrofit;

    private ApiClient(Context context) {
        HttpUrl url = HttpUrl.get(context.getString(R.string.api_base_url));
        if (port != null) url = url.newBuilder().port(Integer.parseInt(port)).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null || !Objects.equals(instance.port, System.getProperty("backend.port"))) {
            instance = new ApiClient(context.getApplicationContext());
        }
        return instance;
    }
}
