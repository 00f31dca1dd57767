/*
 * Requests the current family member's today tasks. It builds parameters from BundleUtils state,
 * enqueues the Retrofit call and records it in requests. A successful result reaches the caller's
 * function through FamilyDateCallback, and an error goes to the shared FamilyErrorConsumer.
 */
package app.config;

import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.ToDayDate;

import subscriber.ResultSubscriber;
import repository.DataRepository;
import retrofit2.Call;
import common.util.BundleUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FamilyDateLoader {
    /**
     * Every call fetchTodayDate starts is added here; nothing in this class removes them.
     */
    public final ArrayList requests = new ArrayList<>();

    public final void fetchTodayDate(Function1<? super ToDayDate, Unit> function) {
        HashMap parameters = BundleUtils.newParams(1);
        FamilyData familyData = BundleUtils.familyData;
        // familyData must be set before calling; a null value throws here and no request is sent.
        Intrinsics.checkNotNull(familyData);
        parameters.put("familyId", familyData.getFamilyId());
        // familyMemberId is stored as text; a non-numeric value makes parseLong throw
        // NumberFormatException.
        parameters.put("familyMemberId", Long.parseLong(BundleUtils.familyMemberId));
        Call call = DataRepository.getApi().getTodayTasks(BundleUtils.toRequestBody(parameters));
        requests.add(call);
        call.enqueue(new ResultSubscriber<ToDayDate>(new FamilyDateCallback(function), FamilyErrorConsumer.instance));
    }
}
