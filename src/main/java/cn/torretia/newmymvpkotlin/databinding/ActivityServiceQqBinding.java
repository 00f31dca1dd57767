/*
 * Gives typed access to the activity_service_qq layout, whose root is a ConstraintLayout: inflate
 * builds the tree, and bind finds ivBreak, pbNumber and wvAgreement by id and stores them with the
 * root. The first of these that is absent ends binding with a NullPointerException naming its id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityServiceQqBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the narrowed return type of getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBreak;

  public final ProgressBar pbNumber;

  public final WebView wvAgreement;

  private ActivityServiceQqBinding(ConstraintLayout rootView, ImageView ivBreak,
      ProgressBar pbNumber, WebView wvAgreement) {
    this.rootView = rootView;
    this.ivBreak = ivBreak;
    this.pbNumber = pbNumber;
    this.wvAgreement = wvAgreement;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityServiceQqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityServiceQqBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters. When attachToParent is true
    // the view is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_service_qq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServiceQqBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups follow the declaration order. A break carries id to the throw, and reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.ivBreak;
      ImageView ivBreak = ViewBindings.findChildViewById(rootView, R.id.ivBreak);
      if (ivBreak == null) {
        break missingId;
      }

      id = R.id.pbNumber;
      ProgressBar pbNumber = ViewBindings.findChildViewById(rootView, R.id.pbNumber);
      if (pbNumber == null) {
        break missingId;
      }

      id = R.id.wvAgreement;
      // The element at this id must be a WebView or a subclass; any other type throws
      // ClassCastException at this assignment.
      WebView wvAgreement = ViewBindings.findChildViewById(rootView, R.id.wvAgreement);
      if (wvAgreement == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // fails here.
      return new ActivityServiceQqBinding((ConstraintLayout) rootView, ivBreak, pbNumber,
          wvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
