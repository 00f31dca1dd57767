package app.home;

import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;

import java.util.HashMap;

import pay.launch.BundleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import repository.DataRepository;
import subscriber.ResultSubscriber;

/**
 * Updates the family avatar, then reloads the family info so the cached user data matches before
 * the view is told.
 */
public final class AvatarPresenter extends BaseModel<String> {
    /**
     * Holds the value returned by the update until the reload finishes.
     */
    public String avatarUrl = "";

    @Override
    public final void request(HashMap<String, Object> map) {
        HashMap map2 = BundleUtils.newParams(1);
        FamilyData familyData = BundleUtils.familyData;
        // This throws if no family has been loaded yet.
        Intrinsics.checkNotNull(familyData);
        map2.put("familyId", familyData.getFamilyId());
        // The new URL is read from key "0". A missing key turns into the text "null", because
        // String.valueOf turns a null into "null".
        map2.put("avatarUrl", String.valueOf(map.get("0")));
        Call networkCall = DataRepository.getApi().updateFamilyAvatar(BundleUtils.toRequestBody(map2));
        addSubscription(networkCall);
        networkCall.enqueue(new ResultSubscriber<>(new AvatarIdCallback(), new AvatarErrorCallback()));
    }

    private final class AvatarIdCallback extends Lambda implements Function1 {
        AvatarIdCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            String url = (String) it;
            AvatarPresenter presenter = AvatarPresenter.this;
            // The URL is saved before the reload so AvatarUpdateCallback can report it afterwards.
            presenter.avatarUrl = url;
            HashMap map = BundleUtils.newParams(1);
            Call networkCall = DataRepository.getApi().getFamilyInfo(BundleUtils.toRequestBody(map));
            presenter.addSubscription(networkCall);
            // A failed reload only shows a toast. The view never gets a result or an error, even
            // though the update itself succeeded.
            networkCall.enqueue(new ResultSubscriber<>(new AvatarUpdateCallback(presenter), AvatarErrorToast.instance));

            return Unit.INSTANCE;
        }
    }

    private final class AvatarErrorCallback extends Lambda implements Function1 {
        AvatarErrorCallback() {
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
