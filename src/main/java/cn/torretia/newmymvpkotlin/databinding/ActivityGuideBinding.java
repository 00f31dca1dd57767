/*
 * Binds activity_guide. inflate() creates the layout's views, and bind() looks up its two text
 * views by id, returning a binding whose getRoot() is the LinearLayout root. Lookups run in order,
 * and the first missing id ends the search with a NullPointerException that names it.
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
 * Binding for activity_guide: join or create a family.
 */
public final class ActivityGuideBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAddFamily;

  public final TextView tvSetUpFamily;

  private ActivityGuideBinding(LinearLayout rootView, TextView tvAddFamily, TextView tvSetUpFamily) {
    this.rootView = rootView;
    this.tvAddFamily = tvAddFamily;
    this.tvSetUpFamily = tvSetUpFamily;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, a given parent only supplies layout params for the inflated
   * root; the root is not added to it.
   */
  public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGuideBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvAddFamily;
      TextView tvAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamily == null) {
        break missingId;
      }

      id = R.id.tvSetUpFamily;
      TextView tvSetUpFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUpFamily == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGuideBinding((LinearLayout) rootView, tvAddFamily, tvSetUpFamily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
