/*
 * Immutable record of one member's ids, avatar URL and nickname.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class MemberList(
    val familyMemberNo: String,
    val familyMemberId: Int,
    val avatarUrl: String,
    val nickname: String,
    val userId: Int
)
