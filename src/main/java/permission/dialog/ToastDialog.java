/*
 * Shows a non-cancelable permission dialog in one of two modes, fixed at construction. Mode 0 is
 * the request form, and any other value is the after-refusal form. onCreate binds four text views
 * and attaches click listeners whose codes depend on the mode. onStart runs after onCreate and
 * fills in the texts around reason. callback and reason are public fields the caller sets before
 * show.
 */
package permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.njwangshibang.szjw.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.permission.PermissionRequester;

import app.click.DialogClickListener;
import app.click.DispatchClickListener;

public final class ToastDialog extends Dialog {

    public static final int DEFAULT_MODE = 0;
    /**
     * Only 0 is told apart from everything else, so 1, 2 or -1 all act alike.
     */
    public final int mode;
    public Function1<? super Boolean, Unit> callback;
    /**
     * This text is inserted into the content in onStart. It starts empty rather than null, so an
     * unset value adds nothing between the fixed lines.
     */
    public String reason;
    /**
     * These views are bound in onCreate. Reading them earlier trips the uninitialized checks
     * below.
     */
    public TextView okView,breakView,titleView,contentView;

    public ToastDialog(Context context, int mode) {
        super(context, R.style.Dialog_Fullscreen);
        this.mode = mode;
        this.reason = "";
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permanager_dialog_toast);
        View view = findViewById(R.id.llRefuseBg);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.llRefuseBg)");
        ViewGroup viewGroup = (ViewGroup) view;

        View view2 = findViewById(R.id.tvOk);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.tvOk)");
        okView = (TextView) view2;

        View view3 = findViewById(R.id.tvBreak);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.tvBreak)");
        breakView = (TextView) view3;

        View view4 = findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(R.id.tvTitle)");
        titleView = (TextView) view4;

        View view5 = findViewById(R.id.tvContent);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(R.id.tvContent)");
        contentView = (TextView) view5;

        TextView textView = okView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvOk");
            throw null;
        }
        // The ok listener gets this dialog and code 12 in mode 0, or 13 otherwise; for example,
        // mode 1 gives 13.
        textView.setOnClickListener(new DialogClickListener(this, mode == 0 ? 12 : 13));
        TextView textView2 = breakView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvBreak");
            throw null;
        }
        // The refuse button uses a different listener class, which takes its arguments in the
        // reverse order. Its code is 14 in mode 0, or 15 otherwise.
        textView2.setOnClickListener(new DispatchClickListener(mode == 0 ? 14 : 15, this));

        // Back presses and outside taps cannot close the dialog, so the two buttons are the
        // visible ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Keeps the keyboard hidden and resizes the window for input.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        Window window2 = getWindow();
        // layoutParams becomes null when there is no window, which makes both size assignments
        // below no-ops.
        WindowManager.LayoutParams layoutParams = window2 == null ? null : window2.getAttributes();

        if (layoutParams != null) {
            // Height wraps content and width is a fixed 900 pixels; if getWindow returns null
            // nothing is applied.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParams != null) {
            layoutParams.width = 900;
        }
        Window window3 = getWindow();
        if (window3 == null) {
            return;
        }
        window3.setAttributes(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView textView = contentView;
        if (textView == null) {
            // This throws if onStart runs before onCreate has bound contentView.
            Intrinsics.throwUninitializedPropertyAccessException("tvContentDes");
            throw null;
        }
        // Mode 0 sets the content plus the ok, refuse and title labels. Any other mode changes
        // only the content and leaves the other three as the layout defines them.
        if (mode == 0) {
            // reason goes between a fixed heading line and a fixed closing line, joined by
            // newlines. The other branch uses the same layout with different fixed text.
            textView.setText("\u6743\u9650\u8bf4\u660e\uff1a\n" + reason + "\n\u5982\u679c\u60a8\u62d2\u7edd\u4e86\u6211\u4eec\u7684\u6743\u9650\u7533\u8bf7\uff0c\u6211\u4eec\u65e0\u6cd5\u4e3a\u60a8\u7ee7\u7eed\u670d\u52a1\u54e6\uff01");
            TextView textView2 = okView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvOk");
                throw null;
            }
            textView2.setText("\u540c\u610f");
            TextView textView3 = breakView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvBreak");
                throw null;
            }
            textView3.setText("\u62d2\u7edd");
            TextView textView4 = titleView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                throw null;
            }
            textView4.setText("\u6743\u9650\u4f7f\u7528\u63d0\u793a");
        } else {
            textView.setText("\u6743\u9650\u88ab\u62d2\uff1a\n" + reason + "\n\u60a8\u62d2\u7edd\u4e86\u6211\u4eec\u7684\u6743\u9650\u7533\u8bf7\uff0c\u6211\u4eec\u65e0\u6cd5\u4e3a\u60a8\u7ee7\u7eed\u670d\u52a1\u54e6\uff0c\u60a8\u53ef\u4ee5\u9009\u62e9\u524d\u5f80\u8bbe\u7f6e\u5f00\u542f\u8fd9\u4e9b\u6743\u9650\u3002");
        }
        PermissionRequester permissionCallbacks = PermissionRequester.instance;
    }

}
