/*
 * Wraps a typed data payload with an Int code and message; only data is read-only.
 */
package cn.torretia.newmymvpkotlin.data.advertdata

data class BaseBean<D>(
    var code:Int,
    var msg :String,
    val data:D
)
