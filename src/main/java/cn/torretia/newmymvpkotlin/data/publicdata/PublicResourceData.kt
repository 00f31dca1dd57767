/*
 * Serializable, mutable resource record in which name is the only nullable field.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

import java.io.Serializable

data class PublicResourceData(
    var name: String?,
    var packageName: String,
    var url: String, var id: Int, var type: Int, var category: String, var isVip: Int
) : Serializable
