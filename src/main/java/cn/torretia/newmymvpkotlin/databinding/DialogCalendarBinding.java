/*
 * Wraps the dialog_calendar layout, whose root is a ConstraintLayout, in an object with final
 * typed fields for an image view, a content LinearLayout and three TextViews. inflate creates the
 * tree and delegates to bind. bind resolves the five ids one after another and either builds the
 * binding or throws, naming the first id it could not find. Fields are set once in the private
 * constructor, so a binding always reflects the tree it was built from.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogCalendarBinding implements ViewBinding {
     /**
      * Returned by getRoot already typed as ConstraintLayout, so callers need no cast.
      */
     private final ConstraintLayout rootView;

     public final AppCompatImageView ivBreak;

     public final LinearLayout llContent;

     public final TextView tvContent;

     public final TextView tvNext;

     public final TextView tvOk;

    private DialogCalendarBinding(ConstraintLayout rootView,
            AppCompatImageView ivBreak, LinearLayout llContent,
            TextView tvContent, TextView tvNext, TextView tvOk) {
        this.rootView = rootView;
        this.ivBreak = ivBreak;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.tvNext = tvNext;
        this.tvOk = tvOk;
    }

    @Override
     public ConstraintLayout getRoot() {
        return rootView;
    }

     public static DialogCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     /**
      * Setting attachToParent to true requires a non-null parent, since addView is then called on
      * it.
      */
     public static DialogCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params of the parent's type for the root.
        // Passing false keeps the returned view the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static DialogCalendarBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivBreak;
            // ivBreak must be declared as AppCompatImageView in the layout, or this lookup throws
            // ClassCastException before the null check.
            AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
            if (ivBreak == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // These arguments must follow the constructor's parameter order, and every one is
            // non-null at this point.
            return new DialogCalendarBinding((ConstraintLayout) rootView, ivBreak, llContent,
                    tvContent, tvNext, tvOk);
        }
        // Runs only after a break, so id is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
