/*
 * Gives typed access to the six id-bearing views of the dialog_choose_time layout, among them a
 * NumberPicker, two LinearLayouts, an image view and two TextViews. Both inflate overloads produce
 * the tree and hand it to bind. bind fetches each id in a fixed sequence and returns a fully
 * populated binding only if every view exists. Otherwise it throws a NullPointerException that
 * names the first id it failed to find. The binding holds references only and sets no values on
 * the picker or the texts.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseTimeBinding implements ViewBinding {
     private final LinearLayout rootView;

     public final LinearLayout addNumberDay;

     public final AppCompatImageView ivBreak;

     public final LinearLayout linearLayout;

     /**
      * Typed as the platform NumberPicker, so the layout must use that class or a subclass for the
      * lookup in bind to succeed.
      */
     public final NumberPicker numberMonth;

     public final TextView tvTimeOk;

     public final TextView tvYear;

    private DialogChooseTimeBinding(LinearLayout rootView,
            LinearLayout addNumberDay, AppCompatImageView ivBreak,
            LinearLayout linearLayout, NumberPicker numberMonth,
            TextView tvTimeOk, TextView tvYear) {
        this.rootView = rootView;
        this.addNumberDay = addNumberDay;
        this.ivBreak = ivBreak;
        this.linearLayout = linearLayout;
        this.numberMonth = numberMonth;
        this.tvTimeOk = tvTimeOk;
        this.tvYear = tvYear;
    }

    @Override
     public LinearLayout getRoot() {
        return rootView;
    }

     /**
      * Leaves the root detached and without parent layout params.
      */
     public static DialogChooseTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     public static DialogChooseTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // False here plus addView below means the returned view is always the layout's own root,
        // never the parent.
        View root = inflater.inflate(R.layout.dialog_choose_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static DialogChooseTimeBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.addNumberDay;
            LinearLayout addNumberDay = ViewBindings.findChildViewById(rootView, id);
            if (addNumberDay == null) {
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

            id = R.id.numberMonth;
            NumberPicker numberMonth = ViewBindings.findChildViewById(rootView, id);
            if (numberMonth == null) {
                break missingId;
            }

            id = R.id.tvTimeOk;
            TextView tvTimeOk = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeOk == null) {
                break missingId;
            }

            id = R.id.tvYear;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; otherwise
            // ClassCastException is thrown here.
            return new DialogChooseTimeBinding((LinearLayout) rootView, addNumberDay, ivBreak,
                    linearLayout, numberMonth, tvTimeOk, tvYear);
        }
        // Builds the message from the last id assigned before the break, for example numberMonth
        // when it alone is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
