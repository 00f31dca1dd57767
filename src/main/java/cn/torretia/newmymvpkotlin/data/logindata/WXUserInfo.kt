package cn.torretia.newmymvpkotlin.data.logindata

/**
 *   Description : 获取用户个人信息所需数据类
 */
data class WXUserInfo(
        var openid: String,//，用户标识
        var nickname: String,//，用户昵称
        var sex: Int=0,//，性别
        var language: String,//， 语言
        var city: String,//，城市
        var province: String,//，省份
        var country: String,//，国家
        var headimgurl: String,//，头像
        var unionid: String,//，用户统一标识
        var privilege: List<*>//，特权信息
)
