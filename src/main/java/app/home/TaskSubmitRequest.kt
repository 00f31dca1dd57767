/*
 * Param "0" chooses the call. An Int, whose value is ignored, fetches the home task list. Any
 * other value is taken as a List<HomeTaskData> and submitted with the avatar URL from param "1"
 * and the user's nickname. Each path has its own result and error callbacks.
 */
package app.home

import repository.DataRepository
import subscriber.ResultSubscriber
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData
import common.util.newParams
import common.util.toBody

class TaskSubmitRequest : BaseModel<Any>() {
    override fun request(params: HashMap<String, Any>) {
        val data= params["0"]
        if (data is Int){
            val body = newParams()
            val call = DataRepository.getApi().homeTasks(body.toBody())
            addSubscription(call)
            call.enqueue(ResultSubscriber(HomeTasksCallback(this), HomeTasksErrorCallback(this)))
        }else{
            // Only the List type is checked at runtime, not the element type; a value that is
            // neither an Int nor a List throws ClassCastException.
            val tasks = data as List<HomeTaskData>
            val photo = params["1"] as String
            val body = newParams().also {
                it.put("avatarUrl",photo)
                it.put("nickname", AppClient.userData.nickname)
                it.put("taskArr",tasks)
            }

            val call = DataRepository.getApi().submitTasks(body.toBody())
            addSubscription(call)
            call.enqueue(ResultSubscriber(TaskSubmitCallback(this), TaskSubmitErrorCallback(this)))
        }
    }
}
