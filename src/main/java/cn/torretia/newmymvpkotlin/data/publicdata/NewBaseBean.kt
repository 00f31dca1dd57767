/*
 * Wraps a nullable payload of type D with a status code and message.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class NewBaseBean<D>(
    var status: Int,
    var msg: String,
    var data: D?
)
