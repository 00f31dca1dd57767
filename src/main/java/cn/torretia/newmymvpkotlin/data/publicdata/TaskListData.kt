/*
 * Holds one assigned task; its taskId is Int, unlike the Long in TaskData.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class TaskListData(
    val assignUserId: Long,
    val assignNickname: String,
    val taskName: String,
    val taskId: Int
)
