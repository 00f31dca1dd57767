/*
 * Holds three immutable Int totals, the shape TaskStatsData uses for both weeks.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class WeekData(
    val successCnt: Int,
    val taskCnt: Int,
    val successScore: Int
)
