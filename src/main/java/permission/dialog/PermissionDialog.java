/*
 * Shows a dialog with the full-screen style, pinned to the top of the screen, explaining a
 * permission. onCreate inflates the layout, binds the message view and sizes the window. onStart
 * runs after onCreate and builds the text from a fixed heading, the content of permissionInfo and
 * a fixed closing sentence. Assign permissionInfo before showing the dialog for its content to
 * appear.
 */
package permission.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.njwangshibang.szjw.R;

import kotlin.jvm.internal.Intrinsics;

import app.permission.PermissionRequester;

import cn.torretia.permissions.data.PermissionsData;

public final class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The caller sets this before show. When it is null, StringBuilder appends the text "null" in
     * place of the content.
     */
    public PermissionsData permissionInfo;

    /**
     * This field is bound in onCreate and read in onStart, so onCreate must come first.
     */
    public TextView messageView;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.permanager_dialog_permissions);
        View view = findViewById(R.id.tvPreposition);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tvPreposition)");
        messageView = (TextView) view;
        // Neither back presses nor outside taps dismiss the dialog; closing has to come from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window == null) {
            // Without a window, the gravity and size settings are skipped and the style's defaults
            // apply.
            return;
        }
        // The dialog sits at the top of the screen instead of centred.
        window.setGravity(Gravity.TOP);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            // The width is a fixed 900 pixels regardless of screen density.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParams != null) {
            layoutParams.width = 900;
        }
        window.setAttributes(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView textView = messageView;
        // The Kotlin helper throws when onCreate has not yet bound messageView.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPreposition");
            throw null;
        }
        StringBuilder builder = new StringBuilder("\u6743\u9650\u8bf4\u660e\uff1a\n");
        PermissionsData permissionInfo = this.permissionInfo;
        // The content sits directly between the heading line and the closing sentence, with no
        // separator added after it.
        builder.append(permissionInfo == null ? null : permissionInfo.getContent()).append("\u60a8\u5982\u679c\u62d2\u7edd\u5f00\u542f\uff0c\u5c06\u65e0\u6cd5\u4f7f\u7528\u4e0a\u8ff0\u529f\u80fd\u3002");
        textView.setText(builder.toString());
        PermissionRequester permissionCallbacks = PermissionRequester.instance;
    }
}
