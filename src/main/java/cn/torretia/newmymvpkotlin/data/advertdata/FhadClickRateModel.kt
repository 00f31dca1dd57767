/*
 * Holds one record of an app name, IP, info fields, creator, channel and version code, with every
 * field nullable and mutable.
 */
package cn.torretia.newmymvpkotlin.data.advertdata

data class FhadClickRateModel(

    var F_InfoId:String?,
    var F_AppName:String?,
    var F_IP:String?,
    var F_Info1:String?,
    var F_CreateUserId:String?,
    var F_CreateUserName:String?,
    var F_Channel:String?,
    var F_VersionCode:Int?,

)
