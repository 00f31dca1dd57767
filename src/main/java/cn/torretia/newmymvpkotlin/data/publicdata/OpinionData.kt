/*
 * Mutable record of one feedback message with its reply, sender, contact, device and package
 * details.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class OpinionData(
    var id: Int,
    var userId: Int,
    var userName: String,
    var contact: String,
    var deviceType: String,
    var packageName: String,
    var channel: String,
    var message: String,
    var reply: String,
    var packageAlias: String
)
