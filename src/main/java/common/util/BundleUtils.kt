@file:JvmName("BundleUtils")

package common.util

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

/** The family of the signed-in user, set by the start-up load. */
@JvmField
var familyData: FamilyData? = null

/** The signed-in user's member id in familyData. */
@JvmField
var familyMemberId: String? = null

/**
 * One dialog reference shared app-wide. Assigning a new one drops the reference to the last.
 */
@JvmField
var loadingDialog: Dialog? = null

/** Each argument goes under its position: "0", "1", ... */
fun bundleOf(vararg args: Any?): Bundle =
    androidx.core.os.bundleOf(*args.mapIndexed { i, a -> i.toString() to a }.toTypedArray())

/** Request parameters prefilled with the user's token. */
@JvmOverloads
fun newParams(type: Int = 1): HashMap<String, Any?> = hashMapOf("token" to AppClient.userData.token)

/**
 * The map is written as JSON by a new Gson on each call. Java callers see this as
 * BundleUtils.toRequestBody(map).
 */
@JvmName("toRequestBody")
fun Map<String, Any?>.toBody(): RequestBody =
    RequestBody.create(MediaType.get("application/json; charset=utf-8"), Gson().toJson(this))

/**
 * Glide.with(this) ties the load to this view's host. A later load into the same view replaces
 * this one.
 */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}
