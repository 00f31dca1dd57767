/*
 * Holds four contact strings, none of them nullable, so each one must be supplied when the object
 * is built.
 */
package cn.torretia.newmymvpkotlin.data.liyaodata

data class ContactModel(
    var qq: String,
    var mobile: String,
    var email: String,
    var ques_img: String,
)
