/*
 * Gives typed access to the activity_system_set layout, whose root is a LinearLayoutCompat:
 * inflate builds the tree, and bind finds rvSetList and tvLogOut by id and stores them with the
 * root. If either is absent, binding stops at the first one and throws a NullPointerException that
 * names its id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivitySystemSetBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, which is also the narrowed return type of getRoot.
   */
  private final LinearLayoutCompat rootView;

  public final RecyclerView rvSetList;

  public final TextView tvLogOut;

  private ActivitySystemSetBinding(LinearLayoutCompat rootView,
      RecyclerView rvSetList, TextView tvLogOut) {
    this.rootView = rootView;
    this.rvSetList = rvSetList;
    this.tvLogOut = tvLogOut;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivitySystemSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySystemSetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout parameters. Attaching is done by hand below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySystemSetBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // rvSetList is checked first, so if both views are absent the exception names rvSetList.
    missingId: {
      id = R.id.rvSetList;
      RecyclerView rvSetList = ViewBindings.findChildViewById(rootView, R.id.rvSetList);
      if (rvSetList == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, R.id.tvLogOut);
      if (tvLogOut == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat is unguarded; a root of another type throws
      // ClassCastException here.
      return new ActivitySystemSetBinding((LinearLayoutCompat) rootView, rvSetList, tvLogOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
