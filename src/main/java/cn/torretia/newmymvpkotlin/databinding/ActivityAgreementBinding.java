/*
 * Binds the activity_agreement layout to typed fields. inflate() builds the view tree from the
 * layout and passes its root to bind(), which finds the title bar, progress bar and web view by id
 * and returns a binding that holds them. If the layout lacks any of the three ids, bind() throws
 * instead of returning a partial binding. Callers reach the tree through getRoot() and the final
 * public fields, which the private constructor sets once.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityAgreementBinding implements ViewBinding {
     private final LinearLayout rootView;

     public final MyTitleLinearLayout llTitle;

     public final ProgressBar pbNumber;

     public final WebView wvAgreement;

    private ActivityAgreementBinding(LinearLayout rootView, MyTitleLinearLayout llTitle,
            ProgressBar pbNumber, WebView wvAgreement) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.pbNumber = pbNumber;
        this.wvAgreement = wvAgreement;
    }

    @Override
     public LinearLayout getRoot() {
        return rootView;
    }
     public static ActivityAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     public static ActivityAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the root can be added by hand below. parent may be null only when
        // attachToParent is false; otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static ActivityAgreementBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a miss leaves the labelled block with id still naming
        // the absent view. The code after the block turns that id into its resource name for the
        // exception message.
        missingId: {
            id = R.id.llTitle;
            MyTitleLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.pbNumber;
            ProgressBar pbNumber = ViewBindings.findChildViewById(rootView, id);
            if (pbNumber == null) {
                break missingId;
            }

            id = R.id.wvAgreement;
            WebView wvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (wvAgreement == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityAgreementBinding((LinearLayout) rootView, llTitle, pbNumber,
                    wvAgreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
