/*
 * Builds the request body for a chore from the current family and the task's fields, then posts it
 * as an add or an update. The server's Boolean answer reaches the given callback. A failure shows
 * a toast and reports false. Each call is appended to requests, and ResultSubscriber stays silent
 * for calls that were cancelled.
 */
package repository;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean;
import common.ChooseCallbackWrapper;
import common.util.BundleUtils;
import retrofit2.Call;
import subscriber.ErrorCallback;
import subscriber.ResultSubscriber;
import subscriber.SuccessCallback;

/**
 * Sends a chore of the housework list to the server: a new one (add) or an edited one (update).
 */
public final class TaskRequestHelper {
    public final ArrayList<Call<?>> requests = new ArrayList<>();

    public final void submit(boolean isNew, Activity activity, HomeTaskData task, ChooseCallbackWrapper callback) {
        // Starts from BundleUtils.newParams, which, per the Api contract, carries the token.
        HashMap<String, Object> params = BundleUtils.newParams(1);
        // Requires BundleUtils.familyData to be set, since the chore always goes to the current
        // family.
        params.put("familyId", BundleUtils.familyData.getFamilyId());
        params.put("taskName", task.getTaskName());
        params.put("taskScore", task.getTaskScore());
        params.put("cnt", task.getCnt());
        params.put("iconUrl", task.getIconUrl());
        // Only an edit sends taskId; an add leaves it out.
        if (!isNew) params.put("taskId", task.getId());
        Call<NewBaseBean<Boolean>> call = isNew
                ? DataRepository.getApi().addTask(BundleUtils.toRequestBody(params))
                : DataRepository.getApi().updateTask(BundleUtils.toRequestBody(params));
        requests.add(call);
        // The same wrapper acts as the TfInterface of both callbacks, so it hears true or false
        // whichever way the request ends.
        call.enqueue(new ResultSubscriber<>(new SuccessCallback(callback), new ErrorCallback(callback)));
    }
}
