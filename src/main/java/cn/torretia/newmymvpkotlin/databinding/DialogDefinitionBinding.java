/*
 * Collects the seven id-bearing views of the dialog_definition layout into one object: two
 * MyEditText inputs, a plain EditText, two AppCompatImageViews, a LinearLayout and a TextView, all
 * under a ConstraintLayout root. inflate builds the tree and forwards it to bind, which looks the
 * ids up in declaration order. A binding exists only when every lookup succeeded. The first
 * missing id ends the search and is reported by resource name in a NullPointerException.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.torretia.newmymvpkotlin.myview.MyEditText;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogDefinitionBinding implements ViewBinding {
     private final ConstraintLayout rootView;

     /**
      * The layout element with this id must be a MyEditText or a subclass of it for the lookup in
      * bind to match this field type.
      */
     public final MyEditText edWeekNumber;

     public final MyEditText edWorkName;

     public final EditText edsetMark;

     public final AppCompatImageView ivBreak;

     public final AppCompatImageView ivDefinitionImage;

     public final LinearLayout linearLayout;

     public final TextView tvAddOk;

    /**
     * Called only from bind, with every argument already checked to be non-null.
     */
    private DialogDefinitionBinding(ConstraintLayout rootView,
            MyEditText edWeekNumber, MyEditText edWorkName,
            EditText edsetMark, AppCompatImageView ivBreak,
            AppCompatImageView ivDefinitionImage, LinearLayout linearLayout,
            TextView tvAddOk) {
        this.rootView = rootView;
        this.edWeekNumber = edWeekNumber;
        this.edWorkName = edWorkName;
        this.edsetMark = edsetMark;
        this.ivBreak = ivBreak;
        this.ivDefinitionImage = ivDefinitionImage;
        this.linearLayout = linearLayout;
        this.tvAddOk = tvAddOk;
    }

    @Override
     public ConstraintLayout getRoot() {
        return rootView;
    }

     /**
      * Detached inflate; the caller decides where the root is placed.
      */
     public static DialogDefinitionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * When attachToParent is true, parent must be non-null because it receives addView.
      */
     public static DialogDefinitionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView below, so inflate returns the layout root, the only view
        // bind can cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_definition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static DialogDefinitionBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.edWeekNumber;
            MyEditText edWeekNumber = ViewBindings.findChildViewById(rootView, id);
            if (edWeekNumber == null) {
                break missingId;
            }

            id = R.id.edWorkName;
            MyEditText edWorkName = ViewBindings.findChildViewById(rootView, id);
            if (edWorkName == null) {
                break missingId;
            }

            id = R.id.edsetMark;
            // edsetMark is typed plain EditText, while the two fields above need MyEditText.
            // Each layout view must match its own type, or a ClassCastException is thrown.
            EditText edsetMark = ViewBindings.findChildViewById(rootView, id);
            if (edsetMark == null) {
                break missingId;
            }

            id = R.id.ivBreak;
            AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
            if (ivBreak == null) {
                break missingId;
            }

            id = R.id.ivDefinitionImage;
            AppCompatImageView ivDefinitionImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDefinitionImage == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tvAddOk;
            TextView tvAddOk = ViewBindings.findChildViewById(rootView, id);
            if (tvAddOk == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout matches the getRoot return type.
            return new DialogDefinitionBinding((ConstraintLayout) rootView, edWeekNumber, edWorkName,
                    edsetMark, ivBreak, ivDefinitionImage, linearLayout, tvAddOk);
        }
        // Example: if tvAddOk is the only missing view, all six earlier checks pass, id ends as
        // R.id.tvAddOk, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
