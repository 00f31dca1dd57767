package app.home;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyMainData;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberList;

import java.util.List;

import common.util.BundleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a member is added, when the family info reload succeeds. It refreshes the cached
 * family and user data, then reports the stored member number.
 */
public final class FamilyReloadCallback extends Lambda implements Function1 {
    public final AddMemberRequest request;

    public FamilyReloadCallback(AddMemberRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object it) {
        // The reload result must be a FamilyMainData, or the cast throws.
        FamilyMainData familyMainData = (FamilyMainData) it;
        // This may store null when the user has no family.
        BundleUtils.familyData = familyMainData.getFamily();
        // familyFlag is updated even when the family is null.
        AppClient.AppGlobals.getUserData().familyFlag = familyMainData.isFamily();
        FamilyData family = familyMainData.getFamily();
        if (family != null) {
            // A null member list skips the user update, but the result is still reported.
            List<MemberList> members = family.getMemberList();
            if (members != null) {
                for (MemberList memberList : members) {
                    // The user id is compared as text, so the member id is converted with
                    // String.valueOf. If several members match, the last one wins.
                    if (Intrinsics.areEqual(AppClient.AppGlobals.getUserData().userId, String.valueOf(memberList.getUserId()))) {
                        // Avatar and nickname are replaced even when the member entry holds null
                        // for them.
                        AppClient.AppGlobals.getUserData().avatar = memberList.getAvatarUrl();
                        AppClient.AppGlobals.getUserData().nickname = memberList.getNickname();
                    }
                }
            }
        }
        // The value reported is the number returned by the update, not one from the reloaded
        // member list.
        request.showResult(request.memberNo);
        return Unit.INSTANCE;
    }
}
