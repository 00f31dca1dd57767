/*
 * Holds one task entry; only isChoose is mutable and defaulted, and it still counts in equals and
 * hashCode.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class TaskData(
    val score: Int,
    val taskAssignId: Long,
    val successTime: String?,
    val taskName: String,
    val taskScore: Int,
    val iconUrl: String,
    val taskId: Long,
    val isSuccess: Int,
    var isChoose:Boolean=false
)
