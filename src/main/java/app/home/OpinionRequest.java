/*
 * Posts the message and contact from the params map along with the current user id. On success it
 * reports the opinionPostSu string resource, and on error it reports the server message, both
 * through this model's presenter. The returned OpinionData is not used for the result.
 */
package app.home;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.OpinionData;

import com.njwangshibang.szjw.R;

import java.util.HashMap;

import common.util.BundleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import repository.DataRepository;
import subscriber.ResultSubscriber;

public final class OpinionRequest extends BaseModel<String> {
    @Override
    public final void request(HashMap<String, Object> params) {
        HashMap body = BundleUtils.newParams(1);
        body.put("userId", AppClient.AppGlobals.getUserData().userId);
        body.put("userName", "");
        // Key "1" holds the contact and key "0" holds the message. Because String.valueOf is used,
        // a missing key is sent as the text "null".
        body.put("contact", String.valueOf(params.get("1")));
        body.put("message", String.valueOf(params.get("0")));
        Call networkCall = DataRepository.getApi().postOpinion(BundleUtils.toRequestBody(body));
        // This call is not passed to addSubscription, so unlike the other requests it is not
        // tracked in subscriptions.
        networkCall.enqueue(new ResultSubscriber<>(new OpinionSuccessCallback(), new OpinionErrorCallback()));
    }

    private final class OpinionSuccessCallback extends Lambda implements Function1 {
        OpinionSuccessCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            OpinionData opinionData = (OpinionData) it;
            String message = AppClient.AppGlobals.getAppContext().getString(R.string.opinionPostSu);
            showResult(message);
            return Unit.INSTANCE;
        }
    }

    private final class OpinionErrorCallback extends Lambda implements Function1 {
        OpinionErrorCallback() {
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
