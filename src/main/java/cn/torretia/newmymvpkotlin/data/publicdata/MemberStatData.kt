/*
 * Immutable record of a member's identity plus day and week scores and counters.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

/**
 * Here familyMemberId is a Long and userId a String.
 */
data class MemberStatData(
        val familyId: Long,
        val daySuccessScore: Int,
        val weekSuccessScore: Int,
        val familyMemberId: Long,
        val avatarUrl: String,
        val taskCounter: Int,
        val daySuccessCounter: Int,
        val nickname: String,
        val userId: String,
        val weekSuccessCounter: Int
)
