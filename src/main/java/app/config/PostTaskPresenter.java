/*
 * Sends one finish-task request per call for the selected member and counts the answers, calling
 * back true once the count reaches totalCount. It also loads the family's assigned-task lists.
 * Both requests read the family from BundleUtils, so familyData must be set first. Each call is
 * added to requests as it is enqueued.
 */
package app.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.DataCall;
import callback.TfInterface;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberList;
import kotlin.Unit;
import common.util.BundleUtils;
import repository.DataRepository;
import retrofit2.Call;
import subscriber.ResultSubscriber;

/**
 * Reports finished tasks of the selected member and loads the members' assigned tasks.
 */
public final class PostTaskPresenter {
    public final ArrayList<Call<?>> requests = new ArrayList<>();
    public MemberList selectedMember;
    /**
     * The caller sets totalCount before posting; each answer, success or failure, adds one to
     * finishCount.
     */
    public int finishCount;
    public int totalCount;
    private final TfInterface callback;

    public PostTaskPresenter(TfInterface callback) {
        this.callback = callback;
        // The acting member is selected until another one is tapped.
        FamilyData family = BundleUtils.familyData;
        if (family != null) {
            // When several members match, the last one wins; when none match, selectedMember stays
            // null.
            for (MemberList member : family.getMemberList()) {
                if (String.valueOf(member.getFamilyMemberId()).equals(BundleUtils.familyMemberId)) {
                    selectedMember = member;
                }
            }
        }
    }

    public final void postTask(long taskId, String date) {
        HashMap<String, Object> params = BundleUtils.newParams(1);
        params.put("familyId", BundleUtils.familyData.getFamilyId());
        params.put("familyMemberId", selectedMember.getFamilyMemberId());
        params.put("taskId", taskId);
        params.put("date", date);
        Call call = DataRepository.getApi().finishTask(BundleUtils.toRequestBody(params));
        requests.add(call);
        call.enqueue(new ResultSubscriber<>(data -> onAnswer(), message -> {
            DataRepository.showToast(message);
            return onAnswer();
        }));
    }

    private Unit onAnswer() {
        // Failures count too, so a failed request still advances the batch. With totalCount 3 and
        // one failure, the third answer makes finishCount 3 and reports true, after the failure's
        // toast. A fourth answer passes 3 and reports nothing.
        if (++finishCount == totalCount) {
            callback.onResult(true);
        }
        return Unit.INSTANCE;
    }

    public final void requestAssignLists(DataCall callback, int status) {
        HashMap<String, Object> params = BundleUtils.newParams(1);
        params.put("familyId", BundleUtils.familyData.getFamilyId());
        params.put("status", status);
        Call call = DataRepository.getApi().getAssignLists(BundleUtils.toRequestBody(params));
        requests.add(call);
        // Success passes the list to the caller's DataCall; failure goes to
        // ToastMessageConsumer.instance.
        call.enqueue(new ResultSubscriber<List<?>>(data -> {
            callback.onData(data);
            return Unit.INSTANCE;
        }, ToastMessageConsumer.instance));
    }
}
