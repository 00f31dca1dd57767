/*
 * Fetches member stats for the current family and passes the list to showResult, or the error to
 * showError. Param "0" (an Int) is lastWeek. Param "1" is sent as date only when lastWeek is 0 and
 * it is not null. For example, lastWeek 1 drops any date.
 */
package app.home

import repository.DataRepository
import subscriber.ResultSubscriber
import cn.torretia.newmymvpkotlin.data.publicdata.MemberStatData
import common.util.familyData
import common.util.newParams
import common.util.toBody

class MemberStatRequest : BaseModel<List<MemberStatData>>() {
    override fun request(params: HashMap<String, Any>) {

        val lastWeek = params["0"] as Int
        val date = params["1"]
        val body = newParams().also {
            // familyData!! throws if no family data is loaded.
            it.put("familyId",familyData!!.familyId)
            it.put("lastWeek",lastWeek)
            if (lastWeek == 0 && date != null) {
                it.put("date",date)
            }
        }

        val call = DataRepository.getApi().memberStats(body.toBody())
        addSubscription(call)
        call.enqueue(ResultSubscriber({
            showResult(it)
        },{
            showError(it)
        }))
    }
}
