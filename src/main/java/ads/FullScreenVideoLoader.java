/*
 * Looks up the ad configuration for a named placement in DataRepository.adverts and, when a match
 * exists, requests a full-screen video ad for it. The chosen AdvertData supplies the slot code and
 * the accepted size. Its advert_param_0 is passed as the app id to AdSdkInitializer.getAdManager,
 * which uses it only on the first SDK initialization. The request goes to a new
 * FullScreenVideoListener that carries the activity and this loader, so the listener can tell
 * whether this loader is MainActivity's quit loader.
 */
package ads;

import android.app.Activity;

import cn.torretia.newmymvpkotlin.data.advertdata.AdvertData;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import repository.DataRepository;

public final class FullScreenVideoLoader {

    public final void loadFullScreenVideo(Activity activity, String location) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Collection collection = DataRepository.adverts;
        // empty is 0 only when adverts has at least one entry. A null or empty list skips the search
        // and leaves advertData null.
        int empty = !(collection == null || collection.isEmpty()) ? 0 : 1;
        AdvertData advertData = null;
        if (empty == 0) {
            List list = DataRepository.adverts;
            Intrinsics.checkNotNull(list);
            // 取最后一个位置匹配的广告配置
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AdvertData item = (AdvertData) it.next();
                // areEqual tolerates a null location. The loop never breaks, so when two entries
                // share a location, the later entry overwrites the earlier one.
                if (Intrinsics.areEqual(item.getAdvert_location(), location)) {
                    advertData = item;
                }
            }
        }
        AdvertData selected = advertData;
        if (selected == null) {
            // Without a match, no request is made and no listener is created, so no callback ever
            // follows.
            return;
        }

        // Orientation 1, deep-link support and PRELOAD are the same for every placement; only the
        // code id and the size come from the advert data.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(selected.getAdvert_param_1())

                .setExpressViewAcceptedSize(selected.getWidth(), selected.getHeight())
               . setSupportDeepLink(true)
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        TTAdManager adManager = AdSdkInitializer.getAdManager(activity, selected.getAdvert_param_0());
        // Throws if the manager is null.
        Intrinsics.checkNotNull(adManager);
        TTAdNative adNative = adManager.createAdNative(activity);
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(activity, this));
    }
}
