/*
 * Wraps a payload of type D together with a status code and an optional message.
 */
package cn.torretia.newmymvpkotlin.data.liyaodata

data class BaseContentBean<D>(
    var code: Int = 0,
    var msg: String?,
    var data: D
)
