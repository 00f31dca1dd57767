/*
 * Binds the views of the activity_webview layout into one object, so callers reach the title bar,
 * progress bar and web view through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each child in a fixed order
 * and throws, naming the first absent id. bind can also be called on a tree that was inflated
 * elsewhere.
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

/**
 * <p>
 *     协议内页
 * </p>
 */
public final class ActivityWebviewBinding implements ViewBinding {
     /**
      * Root of the tree, returned by getRoot. bind fills it by casting the inflated root, so the
      * layout's top element must be a LinearLayout.
      */
     private final LinearLayout rootView;

     public final MyTitleLinearLayout llTitle;

     public final ProgressBar pbNumber;

     public final WebView wvAgreement;

    private ActivityWebviewBinding(LinearLayout rootView, MyTitleLinearLayout llTitle,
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

     /**
      * No parent is passed, so the root gets no layout params from a container and is never
      * attached.
      */
     public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false lets a given parent supply layout params while attaching
        // stays under the caller's flag. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     public static ActivityWebviewBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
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

            return new ActivityWebviewBinding((LinearLayout) rootView, llTitle, pbNumber,
                    wvAgreement);
        }
        // Turns the numeric id into its resource name so the exception text names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
