/*
 * Profile screen that shows the user's avatar, nickname and family number above a grid of six menu
 * entries that open dialogs or activities. Every dialog is created in initView and the header is
 * refreshed by updateUserInfo. An Event with code 0 re-reads the header, and any other code sends
 * its resource URL to the presenter. The presenter's String result is shown in addRoleDialog and
 * announced with an Event naming RankingChildFragment. Confirming the withdraw dialog shows a
 * progress dialog and, one second later, clears the app's user data.
 */
package app.task.ui

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseMVPFragment
import app.click.DialogClickListener
import app.click.DispatchClickListener
import app.click.SwitchClickListener
import common.ChooseCallbackWrapper
import widget.ItemClickCallback
import widget.SpacingItemDecoration
import app.config.ActionTimerTask
import repository.DataRepository
import event.Event
import event.EventBus
import cn.torretia.newmymvpkotlin.activity.AboutActivity
import cn.torretia.newmymvpkotlin.activity.OpinionActivity
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity
import cn.torretia.newmymvpkotlin.activity.TasksActivity
import cn.torretia.newmymvpkotlin.adapter.MyAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.databinding.FragmentMyBinding
import cn.torretia.newmymvpkotlin.dialog.AddRoleDialog
import cn.torretia.newmymvpkotlin.dialog.CancelExitDialog
import cn.torretia.newmymvpkotlin.dialog.RoleSwitchDialog
import cn.torretia.newmymvpkotlin.dialog.ShareDialog
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.presenter.MyPresenter
import com.njwangshibang.szjw.R
import common.util.familyData
import common.util.loadImage
import java.util.Timer

class MyFragment:BaseMVPFragment<FragmentMyBinding, String, MyPresenter>(){

    companion object{
        /**
         * Grid position of the first menu entry, matched in the click handler below.
         */
        const val defaultPosition = 0
    }
    /**
     * All dialogs are lateinit and built in initView, so using one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: AlertDialog
    lateinit var withdrawDialog: WithdrawDialog
    lateinit var shareDialog: ShareDialog
    lateinit var addRoleDialog:AddRoleDialog
    lateinit var roleSwitchDialog:RoleSwitchDialog
    lateinit var cancelExitDialog:CancelExitDialog
    override fun initData() {
        // The numbers 11, 12 and 1 are passed to the listener classes unchanged; those classes
        // decide what each means.
        binding.userHend.setOnClickListener(DialogClickListener(this, 11))

        binding.ivShare.setOnClickListener(DispatchClickListener(12,this))

        binding.ivAddMember.setOnClickListener(SwitchClickListener(1))

    }

    override fun initView() {
        addRoleDialog = AddRoleDialog(requireContext())
        cancelExitDialog = CancelExitDialog(requireContext())
        roleSwitchDialog = RoleSwitchDialog(requireContext())
        shareDialog = ShareDialog(requireContext())
        // Not cancelable, so the user cannot dismiss it during the one-second wait before the data
        // is cleared.
        progressDialog = AlertDialog.Builder(getContext()).create()
        progressDialog.setMessage("清除中，请稍后。。。")
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        withdrawDialog = WithdrawDialog(requireContext(), R.style.Dialog_Fullscreen)
        withdrawDialog.setMyCall(ChooseCallbackWrapper {
            // Only a true choice goes on; false leaves everything as it is.
            if (it){
                if (!progressDialog.isShowing){
                    progressDialog.show()
                }
                // Timer runs the task on its own thread after 1000 ms. clearApplicationUserData
                // then wipes the app's stored data on the device.
                Timer().schedule(ActionTimerTask{
                    progressDialog.dismiss()
                    (AppClient.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
                },1000)
            }
        })

        // Icons and labels are parallel lists and position indexes both, so reordering one means
        // reordering the other and the when branches.
        binding.rvUserList.adapter = MyAdapter(
            listOf(
                R.mipmap.user_icon_zhuxiao,
                R.mipmap.user_icon_fankui,
                R.mipmap.user_icon_women,
                R.mipmap.user_icon_kefu,
                R.mipmap.user_icon_chehui,
                R.mipmap.user_icon_fenpei
            ),
            listOf("注销账号","用户反馈","关于我们","联系客服","撤回隐私","给家庭成员分配"),
            ItemClickCallback{_,position:Int,data->
                when(position){
                    defaultPosition -> {//注销账号
                        cancelExitDialog.setExit(false).show()
                    }
                    1 -> {//用户反馈
                        // Started from the application context rather than an activity, which is
                        // why FLAG_ACTIVITY_NEW_TASK is set.
                        AppClient.appContext.startActivity(Intent(AppClient.appContext,
                            OpinionActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    2 -> {//关于我们
                        AppClient.appContext.startActivity(Intent(AppClient.appContext,
                            AboutActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    3 -> {//联系客服
                        AppClient.appContext.startActivity(Intent(AppClient.appContext,
                            ServiceH5Activity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    4 -> {//撤回隐私
                        withdrawDialog.show()

                    }
                    5 -> {//给家庭成员分配
                        AppClient.appContext.startActivity(Intent(AppClient.appContext,
                            TasksActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            })

        // With 4 spans, positions 0 to 3 take one span each and fill the first row. Positions 4
        // and 5 take two spans each and share the second row.
        val layoutManager = GridLayoutManager(requireContext(), 4)
            layoutManager.spanSizeLookup = MyFragmentSpanLookup()
        binding.rvUserList.layoutManager = layoutManager
        binding.rvUserList.addItemDecoration(SpacingItemDecoration(0,40,0,30))
        // Fills the header once the views and adapter are set up.
        updateUserInfo()
    }

    class MyFragmentSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (position >= 4){
                return 2
            }
            return 1
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUserInfo() {
        binding.userHend.loadImage(AppClient.userData.avatar)
        binding.tvUserName.text = AppClient.userData.nickname
        // Kotlin string concatenation with a null familyNo or familyData yields the text "null"
        // after the prefix.
        binding.tvFlaId.text = "家庭ID:" + familyData?.familyNo
    }

    override fun onError(message: String) {
        DataRepository.showToast(message)
    }

    override fun onSuccess(data: Any?) {
        // Throws ClassCastException unless the presenter delivers a String.
        addRoleDialog.setData(data as String).show()
        EventBus.post(Event("", RankingChildFragment::class.java.name))
    }

    override fun eventData(data: Event) {
        // Any code other than 0 is expected to carry a PublicResourceData payload; another payload
        // type throws ClassCastException.
        if (data.code == 0){
            updateUserInfo()

        }else{
            presenter.request((data.payload as PublicResourceData).url)
        }
    }

    override fun onResume() {
        super.onResume()
        // After the first hide isEnabled is false, so this runs at most once. Nothing in this
        // class shows or enables the button again.
        if (ShareDialog.shareUrl.isEmpty() && binding.ivShare.isEnabled){
            binding.ivShare.visibility = View.INVISIBLE
            binding.ivShare.isEnabled = false
        }
    }


}
