package app.home

import repository.DataRepository
import subscriber.ResultSubscriber
import pay.launch.familyData
import pay.launch.newParams
import pay.launch.toBody

/**
 * Add mode fetches member stats for lastWeek 0. Otherwise the status is posted as an update. Each
 * call has its own callback pair.
 */
class MemberListRequest : BaseModel<List<Any>>() {
    override fun request(params: HashMap<String, Any>) {
        val isAddMode = params["0"] as Boolean
        // "1" is cast even in add mode, where it goes unused, so it must always be an Int.
        val status = params["1"] as Int
        if (isAddMode) {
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
            val call = DataRepository.getApi().updateStatus(body.toBody())
            addSubscription(call)
            call.enqueue(
                ResultSubscriber(
                AssignListCallback(this), AssignListErrorCallback(this)
            ))
        }
    }
}
