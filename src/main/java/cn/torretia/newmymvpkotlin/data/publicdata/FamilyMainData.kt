/*
 * Pairs an isFamily flag with FamilyData, which may be null.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class FamilyMainData(
    val isFamily: Boolean,
    val family: FamilyData?
)
