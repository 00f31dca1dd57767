/*
 * Holds typed references to the seven id-bearing views of the dialog_agreement layout: two
 * LinearLayout groups and five TextViews. A caller either inflates through an overload, which
 * routes the new tree into bind, or passes an existing tree straight to bind. bind checks the ids
 * in declaration order and returns only when all seven are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one.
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

/**
 * <p>
 *     协议对话框
 * </p>
 */
public final class DialogAgreementBinding implements ViewBinding {
     /**
      * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
      * LinearLayout.
      */
     private final LinearLayout rootView;

     public final LinearLayout llOne;

     public final LinearLayout llTwo;

     public final TextView tvAgreementContent;

     public final TextView tvExit;

     public final TextView tvNo;

     public final TextView tvSee;

     public final TextView tvYes;

    private DialogAgreementBinding(LinearLayout rootView, LinearLayout llOne,
            LinearLayout llTwo, TextView tvAgreementContent,
            TextView tvExit, TextView tvNo, TextView tvSee,
            TextView tvYes) {
        this.rootView = rootView;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.tvAgreementContent = tvAgreementContent;
        this.tvExit = tvExit;
        this.tvNo = tvNo;
        this.tvSee = tvSee;
        this.tvYes = tvYes;
    }

    @Override
     public LinearLayout getRoot() {
        return rootView;
    }

     /**
      * With a null parent the inflated root gets no parent layout params, so its sizing comes from
      * whoever adds it later.
      */
     public static DialogAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     public static DialogAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false even when attachToParent is true. Attaching is done by
        // addView below, so bind still receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static DialogAgreementBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.llOne;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.llTwo;
            LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.tvAgreementContent;
            TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementContent == null) {
                break missingId;
            }

            id = R.id.tvExit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tvNo;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvSee;
            TextView tvSee = ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }

            id = R.id.tvYes;
            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new DialogAgreementBinding((LinearLayout) rootView, llOne, llTwo,
                    tvAgreementContent, tvExit, tvNo, tvSee, tvYes);
        }
        // Example: if tvSee is absent, id still holds R.id.tvSee at the break, so the message
        // names that view even when tvYes is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
