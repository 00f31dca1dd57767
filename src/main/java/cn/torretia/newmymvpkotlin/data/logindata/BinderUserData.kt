package cn.torretia.newmymvpkotlin.data.logindata

/**
 *   Description : 第三方登录得到的账号信息
 */
data class BinderUserData(
        var account: String,//openid
        var nickname: String,
        var avatar: String
)
