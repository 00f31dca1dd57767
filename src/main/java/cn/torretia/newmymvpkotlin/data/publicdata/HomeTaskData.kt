/*
 * Holds a task's name, score and icon; isChoose starts false.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class HomeTaskData(
    var cnt: Int = 2,
    var taskName: String,
    var taskScore: Int,
    val id: Long,
    val iconUrl: String,
    var isChoose: Boolean = false
)
