/*
 * Loads family info, then its success handler starts three more calls: the share resource list,
 * the advert settings and the advert list. Only the advert list result reaches the presenter,
 * through HomeAdListCallback and HomeAdErrorCallback. A family info failure only shows a toast and
 * stops the chain. The other two calls update global state or drop their messages. All four calls
 * are added to subscriptions. This code does not order the three follow-up calls against each
 * other.
 */
package app.home;

import android.os.Build;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.advertdata.AdvertData;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyMainData;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberList;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import common.util.BundleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import observer.ResponseObserver;
import repository.DataRepository;
import subscriber.ResultSubscriber;

public final class HomeInitRequest extends BaseModel<List<? extends AdvertData>> {
    @Override
    public final void request(HashMap<String, Object> params) {
        HashMap body = BundleUtils.newParams(1);
        Call networkCall = DataRepository.getApi().getFamilyInfo(BundleUtils.toRequestBody(body));
        addSubscription(networkCall);
        networkCall.enqueue(new ResultSubscriber<>(new HomeInitCallback(), HomeToastCallback.instance));

    }

    private final class HomeInitCallback extends Lambda implements Function1 {
        HomeInitCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            FamilyMainData familyMainData = (FamilyMainData) it;
            // This runs before the follow-up requests, so BundleUtils.familyData is set for later
            // requests that require it. It may be null.
            BundleUtils.familyData = familyMainData.getFamily();
            AppClient.AppGlobals.getUserData().familyFlag = familyMainData.isFamily();
            FamilyData family = familyMainData.getFamily();
            if (family != null) {
                List<MemberList> member = family.getMemberList();
                if (member != null) {

                    // Every member whose user id string equals the current userId overwrites
                    // familyMemberId, avatar and nickname, so with duplicates the last match wins.
                    // With no match, or with a null family or member list, those values keep their
                    // previous contents.
                    for (MemberList memberList : member) {
                        if (Intrinsics.areEqual(AppClient.AppGlobals.getUserData().userId, String.valueOf(memberList.getUserId()))) {
                            BundleUtils.familyMemberId = String.valueOf(memberList.getFamilyMemberId());
                            AppClient.AppGlobals.getUserData().avatar = memberList.getAvatarUrl();
                            AppClient.AppGlobals.getUserData().nickname = memberList.getNickname();
                        }
                    }
                }
            }
            HomeInitRequest request = HomeInitRequest.this;

            HashMap resourceMap = BundleUtils.newParams(1);
            resourceMap.put("type", 2);
            // The resources returned for this request go to ShareUrlCallback, which passes their
            // URLs to ShareDialog; its messages are dropped by EmptyStringCallback.
            resourceMap.put("category", "yingyongbao");
            Call resourceCall = DataRepository.getApi().getPublicResource(BundleUtils.toRequestBody(resourceMap));
            request.addSubscription(resourceCall);
            resourceCall.enqueue(new ResultSubscriber<>(ShareUrlCallback.instance, EmptyStringCallback.instance));

            // The advert API takes a plain map holding a code and a stringEntity JsonObject,
            // unlike the main API, whose bodies are built by toRequestBody.
            HashMap<String, Object> settingsMap = new HashMap<>();
            settingsMap.put("code", 0);
            JsonObject jsonObject = new JsonObject();
            // The package, channel and version values here are repeated in advertMap below, so any
            // change must be made in both places.
            jsonObject.addProperty("F_Package", "com.njwangshibang.szjw");
            jsonObject.addProperty("F_Channel", "yingyongbao");
            jsonObject.addProperty("F_VersionCode", 287);
            jsonObject.addProperty("IsAgree", 0);
            jsonObject.addProperty("Brand", Build.BRAND);
            jsonObject.toString();
            settingsMap.put("stringEntity", jsonObject);
            Call settingsCall = DataRepository.getAdvertApi().getAdvertSettings(settingsMap);
            request.addSubscription(settingsCall);
            // ResponseObserver receives its handlers as fields, and they are assigned before
            // enqueue so they are in place when the response arrives.
            ResponseObserver settingsObserver = new ResponseObserver<>();
            settingsObserver.successfulCall = AdvertConfigCallback.instance;
            settingsObserver.messageCall = EmptyMessageCallback.instance;
            settingsCall.enqueue(settingsObserver);

            HashMap<String, Object> advertMap = new HashMap<>();
            advertMap.put("versionCode", 287);
            advertMap.put("channel", "yingyongbao");
            advertMap.put("appName", "com.njwangshibang.szjw");
            Call advertCall = DataRepository.getAdvertApi().getAdvertList(advertMap);
            request.addSubscription(advertCall);
            ResponseObserver advertObserver = new ResponseObserver<>();
            advertObserver.successfulCall = new HomeAdListCallback(request);
            advertObserver.messageCall = new HomeAdErrorCallback(request);
            advertCall.enqueue(advertObserver);
            return Unit.INSTANCE;
        }
    }

}
