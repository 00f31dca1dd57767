package app.home

import repository.DataRepository
import subscriber.ResultSubscriber
import common.util.familyData
import common.util.newParams
import common.util.toBody

/**
 * Ranking mode fetches member stats for lastWeek 0; otherwise each member's assigned tasks for the
 * status are fetched. Each call has its own callback pair.
 */
class MemberListRequest : BaseModel<List<Any>>() {
    override fun request(params: HashMap<String, Any>) {
        val isRanking = params["0"] as Boolean
        // "1" is cast even in ranking mode, where it goes unused, so it must always be an Int.
        val status = params["1"] as Int
        if (isRanking) {
            val body = newParams().also {
                it.put("familyId",familyData!!.familyId)
                it.put("lastWeek",0)
            }
            val call = DataRepository.getApi().memberStats(body.toBody())
            addSubscription(call)
            call.enqueue(ResultSubscriber(MemberListCallback(this), ErrorCallback(this)))
        } else {
            val body = newParams().also {
                it.put("familyId",familyData!!.familyId)
                it.put("status",status)
            }
            val call = DataRepository.getApi().getAssignLists(body.toBody())
            addSubscription(call)
            call.enqueue(
                ResultSubscriber(
                AssignListCallback(this), AssignListErrorCallback(this)
            ))
        }
    }
}
