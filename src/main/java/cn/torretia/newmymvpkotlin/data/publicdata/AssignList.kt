/*
 * Pairs one family member's identity and avatar with a TaskData list.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class AssignList(
    val familyId: Long,
    val taskArr: List<TaskData>,
    val familyMemberId: Long,
    val avatarUrl: String,
    val nickname: String,
    val userId: String
)
