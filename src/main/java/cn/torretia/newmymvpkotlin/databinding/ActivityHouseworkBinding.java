/*
 * Gives typed access to the activity_housework layout: both inflate overloads build the view tree
 * and pass its root to bind, which looks up three child views by id and stores them with the root
 * in one immutable holder. Because every path ends in bind, all of them share one failure rule:
 * the first absent id stops binding with a NullPointerException that names it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityHouseworkBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  private final LinearLayout rootView;

  public final LinearLayout llAddHouseWorkList;

  public final RecyclerView rvUserRoleList;

  public final TextView tvMakeOk;

  private ActivityHouseworkBinding(LinearLayout rootView,
      LinearLayout llAddHouseWorkList, RecyclerView rvUserRoleList,
      TextView tvMakeOk) {
    this.rootView = rootView;
    this.llAddHouseWorkList = llAddHouseWorkList;
    this.rvUserRoleList = rvUserRoleList;
    this.tvMakeOk = tvMakeOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHouseworkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHouseworkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_housework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHouseworkBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each found view falls through to the next lookup. A break skips the return and reaches the
    // throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.llAddHouseWorkList;
      LinearLayout llAddHouseWorkList = ViewBindings.findChildViewById(rootView, R.id.llAddHouseWorkList);
      if (llAddHouseWorkList == null) {
        break missingId;
      }

      id = R.id.rvUserRoleList;
      RecyclerView rvUserRoleList = ViewBindings.findChildViewById(rootView, R.id.rvUserRoleList);
      if (rvUserRoleList == null) {
        break missingId;
      }

      id = R.id.tvMakeOk;
      TextView tvMakeOk = ViewBindings.findChildViewById(rootView, R.id.tvMakeOk);
      if (tvMakeOk == null) {
        break missingId;
      }

      // The cast is unguarded, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than a missing-view error.
      return new ActivityHouseworkBinding((LinearLayout) rootView, llAddHouseWorkList, rvUserRoleList,
          tvMakeOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
