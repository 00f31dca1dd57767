/*
 * Holds a user's profile, device fields, token and numeric account flags.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

/**
 * Only vipExpireDate and createTime may be null.
 */
data class LoginData(
    var deviceType: Int,
    var shareCode: String,
    var openid: String,
    var mobile: String,
    var avatar: String,
    var deviceId: String,
    var token: String,
    var vipExpireDate: String?,
    var createTime: String?,
    var nickname: String,
    var id: Int,
    var userType: Int,
    var vip: Int
)
