/*
 * Bundles seven integer advert settings with a custom id, nickname and avatar; every field is
 * required, mutable and non-null.
 */
package cn.torretia.newmymvpkotlin.data.advertdata

data class AdvertAppSet (
	var F_DisagreeADShow	:Int,
	var  F_AdActiveSecond	:Int,
	var  F_EnabledMark	    :Int,
	var  F_NoAdTimes		:Int,
	var  F_ViewAdTimes		:Int,
	var  F_ViewJLAdMax		:Int,
	var  F_ViewAllAdMax		:Int,

	var  custom_id			:Int,
	var  custom_nickname	:String,
	var  custom_avatar		:String
)
