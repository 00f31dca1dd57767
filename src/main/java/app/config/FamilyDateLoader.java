package app.config;

import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.ToDayDate;

import callback.ResultSubscriber;
import data.DataRepository;
import network.NetworkCall;
import pay.launch.BundleUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FamilyDateLoader {
    public final ArrayList requests = new ArrayList<>();

    /**
     * Queues a request for the current family's date and passes the result or the error to the
     * given callbacks.
     */
    public final void fetchTodayDate(Function1<? super ToDayDate, Unit> function) {
        HashMap parameters = BundleUtils.createParams(1);
        FamilyData familyData = BundleUtils.currentFamily;
        // Throws when no family is selected.
        Intrinsics.checkNotNull(familyData);
        parameters.put("familyId", familyData.getFamilyId());
        // Throws NumberFormatException unless the current member id is a decimal long.
        parameters.put("familyMemberId", Long.parseLong(BundleUtils.currentMemberId));
        NetworkCall call = DataRepository.api().request(BundleUtils.toRequestBody(parameters));
        // Each call stays in the list after it finishes; nothing in this class removes it.
        requests.add(call);
        call.enqueue(new ResultSubscriber<ToDayDate>((Function1<ToDayDate, Unit>) new FamilyDateCallback(function), (Function1<? super String, Unit>) FamilyErrorConsumer.instance));
    }
}
