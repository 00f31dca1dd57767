/*
 * Holds a family's ids, name, number and its MemberList entries.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class FamilyData(
    val familyId: Long,
    val createUserId: Long,
    val memberList: List<MemberList>,
    val familyName: String,
    val familyNo: String
)
