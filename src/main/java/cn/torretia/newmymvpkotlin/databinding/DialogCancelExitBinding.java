/*
 * Exposes the three TextViews of the dialog_cancel_exit layout together with its LinearLayout
 * root. Inflating through either overload ends in bind. bind requires tvCEBreak, tvCEOk and
 * tvCETitle in that order, stops at the first one it cannot find, and reports its resource name in
 * a NullPointerException.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogCancelExitBinding implements ViewBinding {
     private final LinearLayout rootView;

     public final TextView tvCEBreak;

     public final TextView tvCEOk;

     public final TextView tvCETitle;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private DialogCancelExitBinding(LinearLayout rootView, TextView tvCEBreak,
            TextView tvCEOk, TextView tvCETitle) {
        this.rootView = rootView;
        this.tvCEBreak = tvCEBreak;
        this.tvCEOk = tvCEOk;
        this.tvCETitle = tvCETitle;
    }

    @Override
     public LinearLayout getRoot() {
        return rootView;
    }

     public static DialogCancelExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     public static DialogCancelExitBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached here even when asked; the addView below does that, which keeps the return
        // value the inflated root.
        View root = inflater.inflate(R.layout.dialog_cancel_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static DialogCancelExitBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tvCEBreak;
            TextView tvCEBreak = ViewBindings.findChildViewById(rootView, id);
            if (tvCEBreak == null) {
                break missingId;
            }

            id = R.id.tvCEOk;
            TextView tvCEOk = ViewBindings.findChildViewById(rootView, id);
            if (tvCEOk == null) {
                break missingId;
            }

            id = R.id.tvCETitle;
            TextView tvCETitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCETitle == null) {
                break missingId;
            }

            return new DialogCancelExitBinding((LinearLayout) rootView, tvCEBreak, tvCEOk,
                    tvCETitle);
        }
        // Example: a layout lacking both tvCEOk and tvCETitle reports tvCEOk, since the checks
        // stop at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
