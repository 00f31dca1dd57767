/*
 * Gives typed access to the activity_opinion layout: inflate builds the tree, and bind finds two
 * EditText views and one TextView by id, then stores them with the root. Lookups run in
 * declaration order, and the first one that comes back null ends binding with a
 * NullPointerException that names its id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityOpinionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so text typed into it can be read through this field.
   */
  public final EditText tvOpinionContent;

  public final EditText tvOpinionPhone;

  public final TextView tvPostOk;

  private ActivityOpinionBinding(LinearLayout rootView,
      EditText tvOpinionContent, EditText tvOpinionPhone,
      TextView tvPostOk) {
    this.rootView = rootView;
    this.tvOpinionContent = tvOpinionContent;
    this.tvOpinionPhone = tvOpinionPhone;
    this.tvPostOk = tvPostOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOpinionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOpinionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent serves only for layout parameters. When attachToParent
    // is true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOpinionBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id always holds the lookup in progress, so the throw after a break reports that exact view.
    missingId: {
      id = R.id.tvOpinionContent;
      EditText tvOpinionContent = ViewBindings.findChildViewById(rootView, R.id.tvOpinionContent);
      if (tvOpinionContent == null) {
        break missingId;
      }

      id = R.id.tvOpinionPhone;
      // Both fields are EditText, so the layout's elements at these ids must be EditText or
      // subclasses. Otherwise the assignment from the generic lookup throws ClassCastException.
      EditText tvOpinionPhone = ViewBindings.findChildViewById(rootView, R.id.tvOpinionPhone);
      if (tvOpinionPhone == null) {
        break missingId;
      }

      id = R.id.tvPostOk;
      TextView tvPostOk = ViewBindings.findChildViewById(rootView, R.id.tvPostOk);
      if (tvPostOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is where a different root type fails.
      return new ActivityOpinionBinding((LinearLayout) rootView, tvOpinionContent, tvOpinionPhone,
          tvPostOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
