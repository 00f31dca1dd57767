/*
 * Adds a member in two chained calls. The add call's success handler stores the returned number in
 * memberNo and starts a family info reload. FamilyReloadCallback handles that reload and reports
 * the stored number. Both calls are tracked through addSubscription. An add failure reaches the
 * presenter through showError, while a reload failure only shows a toast via
 * FamilyReloadErrorToast.
 */
package app.home;

import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;

import java.util.HashMap;

import common.util.BundleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import repository.DataRepository;
import subscriber.ResultSubscriber;

/**
 * Adds a member with the given avatar, then reloads family info so cached user data matches before
 * the view is told.
 */
public final class AddMemberRequest extends BaseModel<String> {
    /**
     * Written by MemberAddedCallback before the reload starts and read later by
     * FamilyReloadCallback; it stays empty until an add call succeeds.
     */
    public String memberNo = "";

    @Override
    public final void request(HashMap<String, Object> map) {
        HashMap map2 = BundleUtils.newParams(1);
        FamilyData familyData = BundleUtils.familyData;
        // Throws if no family has been loaded, so family info must have been fetched before a
        // member can be added.
        Intrinsics.checkNotNull(familyData);
        map2.put("familyId", familyData.getFamilyId());
        // The avatar URL comes from key "0" of the incoming map; because String.valueOf is used, a
        // missing key is sent as the text "null".
        map2.put("avatarUrl", String.valueOf(map.get("0")));
        Call networkCall = DataRepository.getApi().addMember(BundleUtils.toRequestBody(map2));
        addSubscription(networkCall);
        networkCall.enqueue(new ResultSubscriber<>(new MemberAddedCallback(), new AddMemberErrorCallback()));
    }

    private final class MemberAddedCallback extends Lambda implements Function1 {
        MemberAddedCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            String number = (String) it;
            AddMemberRequest request = AddMemberRequest.this;
            // The number is saved before the reload so FamilyReloadCallback can report it afterwards.
            request.memberNo = number;
            HashMap map = BundleUtils.newParams(1);
            // The reload body gets no keys here beyond what newParams supplies.
            Call networkCall = DataRepository.getApi().getFamilyInfo(BundleUtils.toRequestBody(map));
            request.addSubscription(networkCall);
            networkCall.enqueue(new ResultSubscriber<>(new FamilyReloadCallback(request), FamilyReloadErrorToast.instance));

            return Unit.INSTANCE;
        }
    }

    private final class AddMemberErrorCallback extends Lambda implements Function1 {
        AddMemberErrorCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            String message = (String) it;
            showError(message);
            return Unit.INSTANCE;
        }
    }
}
