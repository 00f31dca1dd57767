/*
 * Carries an exist flag and a list of TaskListData entries.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class ToDayDate(
    val exist: Boolean,
    val taskList: List<TaskListData>
)
