/*
 * Loads the task list of the current family and hands it to the presenter, or forwards the error
 * message to it. Both inner callbacks are non-static, so they report through this instance's
 * showResult and showError.
 */
package app.home;

import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;

import java.util.HashMap;
import java.util.List;

import common.util.BundleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import repository.DataRepository;
import subscriber.ResultSubscriber;

public final class FamilyTaskRequest extends BaseModel<List<? extends HomeTaskData>> {
    @Override
    public final void request(HashMap<String, Object> params) {
        // The incoming map is ignored. The family id is taken from BundleUtils.familyData.
        HashMap body = BundleUtils.newParams(1);
        FamilyData familyData = BundleUtils.familyData;
        // This throws if no family has been loaded yet. The family info request, for example the
        // one in HomeInitRequest, must have set BundleUtils.familyData first.
        Intrinsics.checkNotNull(familyData);
        body.put("familyId", familyData.getFamilyId());
        Call networkCall = DataRepository.getApi().getTaskList(BundleUtils.toRequestBody(body));
        addSubscription(networkCall);
        // Success and error both reach the presenter; unlike DefaultAvatarRequest, a failure is
        // not turned into a toast.
        networkCall.enqueue(new ResultSubscriber<>(new TaskListCallback(), new FamilyErrorCallback()));
    }

    private final class TaskListCallback extends Lambda implements Function1 {
        TaskListCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            // A non-List result throws ClassCastException here instead of reaching the presenter.
            List list = (List) it;
            showResult(list);
            return Unit.INSTANCE;
        }
    }

    private final class FamilyErrorCallback extends Lambda implements Function1 {
        FamilyErrorCallback() {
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
