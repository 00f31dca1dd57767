/*
 * Holds one configuration entry: an integer id, a type string and five integer counts and limits,
 * all non-null.
 */
package cn.torretia.newmymvpkotlin.data.liyaodata

data class FtListData(
    var config_id: Int,
    var gift_type: String,
    var daily_limit: Int,
    var limit: Int,
    var days: Int,
    var times: Int,
    var coupon: Int,

    )
