package app.home

import repository.DataRepository
import subscriber.ResultSubscriber
import cn.torretia.newmymvpkotlin.base.AppClient
import common.util.newParams
import common.util.toBody

class FamilyJoinRequest : BaseModel<Boolean>() {
    override fun request(params: HashMap<String, Any>) {
        // Params are positional: "0" is the code, "1" is a Boolean familyNo flag (cast, so any other
        // type throws) and "2" is the avatar URL.
        val numberCode = params["0"].toString()
        val byFamilyNo = params["1"] as Boolean
        val photo = params["2"].toString()
        val body = newParams().also {
            it.put("avatarUrl",photo)
            it.put("nickname", AppClient.userData.nickname)
            // The flag decides which key the code is sent under.
            it.put(if (byFamilyNo) "familyNo" else "familyMemberNo",numberCode)
        }
        val call= DataRepository.getApi().joinFamily(body.toBody())
        addSubscription(call)
        call.enqueue(ResultSubscriber({
            showResult(true)
        },{showError(it)}))
    }
}
