/*
 * Binds the dialog_revise layout: a ConstraintLayout root holding a MyEditText, three
 * AppCompatImageViews, a LinearLayout and two MyTextViews. Callers obtain it through inflate,
 * which builds the tree and passes it on to bind, or they call bind on a tree they already have.
 * bind resolves the seven ids in sequence and constructs the binding only once all are present. A
 * missing view ends the sequence with a NullPointerException naming it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.torretia.newmymvpkotlin.myview.MyEditText;
import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogReviseBinding implements ViewBinding {
     private final ConstraintLayout rootView;

     public final MyEditText edMark;

     public final AppCompatImageView ivBreak;

     public final LinearLayout linearLayout;

     /**
      * Typed AppCompatImageView, as is tvJJ. The layout elements for these ids must be of that
      * class for bind's lookups to succeed.
      */
     public final AppCompatImageView tvAdd;

     public final AppCompatImageView tvJJ;

     public final MyTextView tvMarkOk;

     /**
      * bind requires the element with this id to be a MyTextView, like tvMarkOk.
      */
     public final MyTextView tvWeekNumber;

    private DialogReviseBinding(ConstraintLayout rootView, MyEditText edMark,
            AppCompatImageView ivBreak, LinearLayout linearLayout,
            AppCompatImageView tvAdd, AppCompatImageView tvJJ,
            MyTextView tvMarkOk, MyTextView tvWeekNumber) {
        this.rootView = rootView;
        this.edMark = edMark;
        this.ivBreak = ivBreak;
        this.linearLayout = linearLayout;
        this.tvAdd = tvAdd;
        this.tvJJ = tvJJ;
        this.tvMarkOk = tvMarkOk;
        this.tvWeekNumber = tvWeekNumber;
    }

    @Override
     public ConstraintLayout getRoot() {
        return rootView;
    }

     /**
      * Returns a detached root with no layout params from a parent.
      */
     public static DialogReviseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     public static DialogReviseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the return value the dialog root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_revise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static DialogReviseBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.edMark;
            MyEditText edMark = ViewBindings.findChildViewById(rootView, id);
            if (edMark == null) {
                break missingId;
            }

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

            id = R.id.tvAdd;
            AppCompatImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvJJ;
            AppCompatImageView tvJJ = ViewBindings.findChildViewById(rootView, id);
            if (tvJJ == null) {
                break missingId;
            }

            id = R.id.tvMarkOk;
            MyTextView tvMarkOk = ViewBindings.findChildViewById(rootView, id);
            if (tvMarkOk == null) {
                break missingId;
            }

            id = R.id.tvWeekNumber;
            MyTextView tvWeekNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekNumber == null) {
                break missingId;
            }

            // Every reference passed here was checked non-null above, so none of the fields is
            // ever null.
            return new DialogReviseBinding((ConstraintLayout) rootView, edMark, ivBreak, linearLayout,
                    tvAdd, tvJJ, tvMarkOk, tvWeekNumber);
        }
        // Example: if tvJJ is missing, the lookups stop there, so tvMarkOk and tvWeekNumber are
        // never checked and the message names tvJJ.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
