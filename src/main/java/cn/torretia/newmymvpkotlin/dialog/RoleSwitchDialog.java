/*
 * Lets the user pick a family member from a horizontal list and make that member the active role.
 * onStart refills the list from BundleUtils.familyData each time the dialog starts. Tapping a row
 * only stores the member in dataUser through MemberSelectCallback. Confirming copies that member's
 * id into BundleUtils.familyMemberId and its avatar and nickname into the global user data, then
 * posts an event with an empty string to the calendar, housework and my fragments. Both confirm
 * and close clear the pending choice before dismissing, so a reopened dialog starts with nothing
 * picked.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.adapter.RoleAdapter;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberList;
import cn.torretia.newmymvpkotlin.databinding.DialogRoleSwitchingBinding;

import com.njwangshibang.szjw.R;

import event.Event;
import event.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.task.ui.CalendarFragment;
import app.task.ui.HouseworkFragment;
import app.task.ui.MyFragment;

import common.util.BundleUtils;

import widget.ItemClickCallback;
import widget.SpacingItemDecoration;

/**
 *文件描述：角色切换弹窗
 */
public final class RoleSwitchDialog extends BaseDialog<DialogRoleSwitchingBinding> {
    private MemberList dataUser;

    /**
     * 确定切换
     */
    public final void confirmSwitch(View v) {
        // With no row picked, confirm changes nothing and only clears and dismisses.
        if (this.dataUser != null) {
            BundleUtils.familyMemberId = String.valueOf(this.dataUser.getFamilyMemberId());
            AppClient.AppGlobals.getUserData().avatar = this.dataUser.getAvatarUrl();
            AppClient.AppGlobals.getUserData().nickname = this.dataUser.getNickname();
            EventBus.post(new Event("", CalendarFragment.class.getName()));
            EventBus.post(new Event("", HouseworkFragment.class.getName()));
            EventBus.post(new Event("", MyFragment.class.getName()));
        }
        this.dataUser = null;
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is built on every start, so the rows always match the current familyData
        // member list, and the ItemClickCallback routes taps into MemberSelectCallback.
        getBinding().rvUserRoleList.setAdapter(new RoleAdapter(BundleUtils.familyData.getMemberList(), new ItemClickCallback<>(
                new MemberSelectCallback())));
    }

    /**
     * 列表中选中成员时的回调
     */
    private final class MemberSelectCallback extends Lambda implements Function3 {
        public MemberSelectCallback() {
            // The 3 is the arity passed to Lambda, matching the three arguments of Function3.
            super(3);
        }

        @Override
        public Object invoke(Object v1, Object v2, Object v3) {
            // The untyped invoke casts the view and member and unboxes the position from Number,
            // then delegates to the typed overload below.
            invoke((View) v1, ((Number) v2).intValue(), (MemberList) v3);
            return Unit.INSTANCE;
        }

        public final void invoke(View view, int index, MemberList data) {
            //弹窗进入临时保存
            dataUser = data;
        }
    }

    public final void dismissFromClose(View v) {
        this.dataUser = null;
        this.dismiss();
    }

    @Override
    public void initData() {
        //侧滑列表
        RecyclerView rvUserRoleList = getBinding().rvUserRoleList;
        // HORIZONTAL with reverseLayout false lays the members out left to right.
        rvUserRoleList.setLayoutManager(new LinearLayoutManager(rvUserRoleList.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Added in initData, which presumably runs once; adding it on every start would stack the
        // spacing.
        rvUserRoleList.addItemDecoration(new SpacingItemDecoration(20, 40, 20, 0));
        getBinding().ivBreak.setOnClickListener(this::dismissFromClose);
        getBinding().tvSwitchOk.setOnClickListener(this::confirmSwitch);
    }

    public RoleSwitchDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }
}
