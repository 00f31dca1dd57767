/*
 * Holds a user's identifiers, token, profile and counters. Most fields are nullable, but invite,
 * user_account and the two integer counts are not.
 */
package cn.torretia.newmymvpkotlin.data.liyaodata

data class LoginUserData(
    var user_id: String?,
    var token: String?,
    var avatar: String?,
    var nickname: String?,
    var vip_expire_date: String?,
    var login_type: String?,

    var status: String?,
    var available_times: Int,
    var old_user_id: String?,
    var invite: String,
    var user_account: String,
    var everyday_limit: Int,
    )
