/*
 * Pairs two WeekData values, week and lastWeek, comparable field by field.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class TaskStatsData(
    val week: WeekData,
    val lastWeek: WeekData
)
