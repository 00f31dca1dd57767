/*
 * Provides typed fields for the four id-bearing views of the dialog_role_add layout (an image
 * view, a LinearLayout, a MyTextView and a TextView) plus its ConstraintLayout root. Whichever
 * inflate overload is used, the tree ends up in bind. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one not found.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogRoleAddBinding implements ViewBinding {
     /**
      * getRoot returns this, typed as ConstraintLayout.
      */
     private final ConstraintLayout rootView;

     public final AppCompatImageView ivBreak;

     public final LinearLayout linearLayout;

     /**
      * bind's lookup expects the layout element with this id to be a MyTextView.
      */
     public final MyTextView tvId;

     public final TextView tvSwitchOk;

    private DialogRoleAddBinding(ConstraintLayout rootView,
            AppCompatImageView ivBreak, LinearLayout linearLayout,
            MyTextView tvId, TextView tvSwitchOk) {
        this.rootView = rootView;
        this.ivBreak = ivBreak;
        this.linearLayout = linearLayout;
        this.tvId = tvId;
        this.tvSwitchOk = tvSwitchOk;
    }

    @Override
     public ConstraintLayout getRoot() {
        return rootView;
    }

     public static DialogRoleAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     public static DialogRoleAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView below, so bind gets the inflated root and not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_role_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static DialogRoleAddBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivBreak;
            AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
            if (ivBreak == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tvId;
            MyTextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvSwitchOk;
            TextView tvSwitchOk = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchOk == null) {
                break missingId;
            }

            // The fields are final and set only here, so a binding keeps these view references for
            // its whole lifetime.
            return new DialogRoleAddBinding((ConstraintLayout) rootView, ivBreak, linearLayout, tvId,
                    tvSwitchOk);
        }
        // Example: with ivBreak missing, the first check breaks at once and the message names
        // ivBreak.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
