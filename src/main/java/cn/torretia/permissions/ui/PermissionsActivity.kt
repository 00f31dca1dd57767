/*
 * Runs a permission flow for the PermissionsData passed in the intent, then reports a single true
 * or false through PermissionRequester.callback and finishes. onCreate picks a path: a one-time
 * consent dialog when remember is set, or an optional info dialog, then all-files access for
 * storage requests, then the system request. The SharedPreferences file "data" keeps answers keyed
 * by the permission list, so later launches with a stored refusal go straight to the settings
 * dialog or to failure. onRequestPermissionsResult and onResume re-check the grants after the
 * system prompt and after a return from settings.
 */
package cn.torretia.permissions.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permission.PermissionRequester
import cn.torretia.permissions.data.PermissionsData
import permission.dialog.PermissionDialog
import permission.dialog.ToastDialog
import listeners.CancelListener
import listeners.GoToSettingsListener

class PermissionsActivity : AppCompatActivity() {

    private var dialog: PermissionDialog? = null
    /**
     * Public; this class only reads it and resets it in onResume and never sets it to true.
     */
    var waitingForSettings = false

    /**
     * Reads the serializable "dataList" extra, using the typed overload on API 33+; both branches
     * throw if the extra is missing.
     */
    private val permissionsData by lazy {
        val type = PermissionsData::class.java
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dataList",type)!!
        }else {
            intent.getSerializableExtra("dataList") as PermissionsData
        }
    }

    private val isSdPermissions by lazy {
        intent.getBooleanExtra("isSdPermissions", false)
    }

    private val requestCode = 1 // 请求码
    /**
     * Recomputed on every checkGrantedAndFinish call, so its starting value never decides
     * anything.
     */
    private var allGranted = true // 是否已经获得全部权限

    //权限是否请求过
    private lateinit var preferences: SharedPreferences // 存储数据的对象
    private lateinit var editor: SharedPreferences.Editor
    private var prefKey = ""

    //用户是否允许进行设置,
    private var settingsAllowed = false

    @SuppressLint("MissingInflatedId")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        preferences =
            application.getSharedPreferences(
                "data",
                Context.MODE_PRIVATE
            )
        editor = preferences.edit()


        // The collection's string form, so the same permissions in another order make a different
        // key.
        prefKey = permissionsData.permissions.toString()
        if (permissionsData.remember){
            // In this branch remember is true, so the key is "true" followed by prefKey and is
            // separate from the refusal flag under prefKey.
            val haveRequestPermissionsKey = permissionsData.remember.toString()+prefKey
            // Only a stored true skips this dialog; a stored false reads as false, so a user who
            // declined sees the consent dialog again next launch.
            if (!preferences.getBoolean(haveRequestPermissionsKey,false)){
                val dialog = ToastDialog(this,0)
                dialog.reason = permissionsData.content
                dialog.callback = {
                    editor.putBoolean(permissionsData.remember.toString()+prefKey,it)
                    editor.apply()
                    if (it){
                        // For storage requests, the runtime permissions are requested only after
                        // all-files access is confirmed.
                        if (isSdPermissions) requestAllFilesAccess { granted -> if (granted) requestPermissions() } else requestPermissions()
                    }else{
                        PermissionRequester.callback?.invoke(false)
                        finish()
                    }
                }
                dialog.show()
                return
            }else{
                if (isSdPermissions){
                    requestAllFilesAccess{
                        if (it) requestPermissions()
                    }
                    return
                }
            }
        }else{
            if (permissionsData.showInfoDialog){
                // Kept in the field so checkGrantedAndFinish, the settings dialogs and onDestroy
                // can dismiss it.
                dialog = PermissionDialog(this).apply {
                    permissionInfo = permissionsData
                }
                dialog?.show()
            }
            if (isSdPermissions){
                requestAllFilesAccess{
                    if (it) requestPermissions()
                }
                return
            }
        }
        requestPermissions()
    }

    private fun requestAllFilesAccess(callback: (isGranted: Boolean) -> Unit) {
        // On Android 11+ without manager access, callback is not called here; the flow continues
        // in onResume when waitingForSettings is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("我们需要获取您的所有文件访问权限,才能保证该功能正常使用")
            builder.setPositiveButton("前往设置", GoToSettingsListener(this))
            builder.setNegativeButton("取消", CancelListener(this))
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            callback(true)
        }
    }

    // 检查全部权限是否已经获得并退出
    protected fun checkGrantedAndFinish() {
        // Reset to true, then any permission not granted clears it; an empty list counts as all
        // granted and finishes with true.
        allGranted = true
        permissionsData.permissions.forEach {
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
            }
        }
        if (allGranted) {
            dialog?.dismiss()
            PermissionRequester.callback?.invoke(true)
            finish()
        }
    }

    // 请求所有权限(权限请求以一个 权限列表 或 一个权限 进行请求)
    protected fun requestPermissions() {
        // Defaults to true when nothing is stored, so the system prompt is shown until a refusal
        // stores false under prefKey.
        if (preferences.getBoolean(prefKey,true)) {
            ActivityCompat.requestPermissions(this, permissionsData.permissions.toTypedArray(), requestCode)
        }else {
            if (permissionsData.allowSettings){
                val dialog = ToastDialog(this,1)
                dialog.reason = permissionsData.content
                // A true answer leaves the activity open so that onResume re-checks grants on
                // return.
                dialog.callback = {
                    settingsAllowed = it
                    this@PermissionsActivity.dialog?.dismiss()
                    if (!it) {
                        PermissionRequester.callback?.invoke(false)
                        finish()
                    }
                }
                dialog.show()
            } else {
                PermissionRequester.callback?.invoke(false)
                finish()
            }

        }
    }

    override fun onRequestPermissionsResult(requestCodes: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCodes, permissions, grantResults)
        if (requestCodes == requestCode) {
            checkGrantedAndFinish()
            if (!allGranted) {
                // Marks a refusal so the next launch skips the system prompt in
                // requestPermissions.
                editor.putBoolean(prefKey, false) // 标记第一次请求为否
                editor.apply()
                if (permissionsData.allowSettings){
                    val dialog = ToastDialog(this,1)
                    dialog.reason = permissionsData.content
                    dialog.callback = {
                        settingsAllowed = it
                        editor.putBoolean(prefKey, it) // 标记是否允许进入设置
                        editor.apply()
                        this@PermissionsActivity.dialog?.dismiss()
                        if (!it) {
                            PermissionRequester.callback?.invoke(false)
                            finish()
                        }
                    }
                    dialog.show()
                } else {
                    PermissionRequester.callback?.invoke(false)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After the user chose settings, any resume either finishes with success or reports false.
        if (settingsAllowed) {
            checkGrantedAndFinish()
            if (!allGranted) {
               dialog?.dismiss()
                PermissionRequester.callback?.invoke(false)
                finish()
            }
        }
        // The flag is cleared after one check so later resumes do not repeat the storage result.
        if (isSdPermissions && waitingForSettings) {
            checkAllFilesAccess{
               if (it) requestPermissions() else {
                   PermissionRequester.callback?.invoke(false)
                   finish()
               }
            }
            waitingForSettings = false
        }
    }
    private fun checkAllFilesAccess(callback: (isGranted:Boolean)->Unit){
        // Below Android 11 all-files access is treated as granted, so only the runtime permissions
        // are requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { // Android系统版本小于R(android 11)时, 才需要动态申请读写权限
            callback(true)
        } else {
            if (Environment.isExternalStorageManager()) {
                callback(true)
            }else{
                callback(false)
            }
        }
    }

    override fun onDestroy() {
        // Dismissed before the window goes away, so the info dialog does not outlive the activity.
        dialog?.dismiss()
        super.onDestroy()
    }
}
