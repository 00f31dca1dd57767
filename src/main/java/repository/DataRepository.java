/*
 * Builds, on first use, the Retrofit services for the main server and the advert server on one
 * shared OkHttp client. It also offers a toast helper that works from any thread. Both services
 * deliver their callbacks on the main thread through the same handler, so callers may update views
 * there.
 */
package repository;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.njwangshibang.szjw.R;

import java.util.List;

import cn.torretia.newmymvpkotlin.base.AppClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server access (built once) and a few app-wide helpers.
 */
public final class DataRepository {
    public static List adverts;
    private static Api api;
    private static AdvertApi advertApi;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only api is checked, because prepare always sets both services together.
     */
    public static boolean isReady() {
        return api != null;
    }

    /** Base URLs are string resources. */
    public static void prepare() {
        // One client serves both base URLs, so they share its connection pool and dispatcher.
        OkHttpClient client = new OkHttpClient();
        api = build(client, R.string.api_base_url).create(Api.class);
        advertApi = build(client, R.string.advert_base_url).create(AdvertApi.class);
    }

    /**
     * callbackExecutor posts every Retrofit callback to the main looper.
     */
    private static Retrofit build(OkHttpClient client, int urlRes) {
        return new Retrofit.Builder()
                .baseUrl(AppClient.appContext.getString(urlRes))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public static Api getApi() {
        // Built lazily, so the first call must come after AppClient.appContext is set.
        if (!isReady()) prepare();
        return api;
    }

    public static AdvertApi getAdvertApi() {
        if (!isReady()) prepare();
        return advertApi;
    }

    public static void showToast(String message) {
        Runnable show = () -> Toast.makeText(AppClient.appContext, message, Toast.LENGTH_SHORT).show();
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper, because Toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else mainHandler.post(show);
    }
}
