/*
 * Shows a full-screen dialog with a member ID; setData stores the ID and returns the dialog so
 * calls can chain, and onStart writes it into tvId each time the dialog starts.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.torretia.newmymvpkotlin.databinding.DialogRoleAddBinding;

import com.njwangshibang.szjw.R;

public final class AddRoleDialog extends BaseDialog<DialogRoleAddBinding> {
    private String titleId = "";

    public AddRoleDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    @Override
    public void initData() {
        setOnClickListener(getBinding().ivBreak, getBinding().tvSwitchOk);
    }

    @Override
    public void onMyClick(View v) {
        // Either registered view just closes the dialog; no result is reported.
        dismiss();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onStart() {
        super.onStart();
        getBinding().tvId.setText("成员ID:" + this.titleId);
    }

    public final AddRoleDialog setData(String titleId) {
        this.titleId = titleId;
        return this;
    }
}
