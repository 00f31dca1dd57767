/*
 * Gives typed access to the activity_post_task layout: inflate builds the tree, and bind looks up
 * eight child views by id, including two RecyclerViews and three MyTextViews, then stores them
 * with the root. The lookups run in a fixed order and stop at the first absent id, throwing a
 * NullPointerException that names it. Because every inflate path ends in bind, a layout change
 * that drops or renames any of the eight ids makes every path fail the same way.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityPostTaskBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed as LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView ivChooseTime;

  public final LinearLayout llChooseTime;

  public final RecyclerView rvHouseWorkList;

  public final RecyclerView rvUserRoleList;

  public final MyTextView tvAllPostWork;

  public final TextView tvPostOk;

  public final MyTextView tvPostTime;

  public final MyTextView tvUserPostWork;

  private ActivityPostTaskBinding(LinearLayout rootView,
      AppCompatImageView ivChooseTime, LinearLayout llChooseTime,
      RecyclerView rvHouseWorkList, RecyclerView rvUserRoleList,
      MyTextView tvAllPostWork, TextView tvPostOk,
      MyTextView tvPostTime, MyTextView tvUserPostWork) {
    this.rootView = rootView;
    this.ivChooseTime = ivChooseTime;
    this.llChooseTime = llChooseTime;
    this.rvHouseWorkList = rvHouseWorkList;
    this.rvUserRoleList = rvUserRoleList;
    this.tvAllPostWork = tvAllPostWork;
    this.tvPostOk = tvPostOk;
    this.tvPostTime = tvPostTime;
    this.tvUserPostWork = tvUserPostWork;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPostTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPostTaskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout parameters. Attaching
    // is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPostTaskBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so a break reports the first view not found. For example,
    // if both rvUserRoleList and tvPostTime are absent, the message names rvUserRoleList because
    // it comes earlier in the sequence.
    missingId: {
      id = R.id.ivChooseTime;
      AppCompatImageView ivChooseTime = ViewBindings.findChildViewById(rootView, R.id.ivChooseTime);
      if (ivChooseTime == null) {
        break missingId;
      }

      id = R.id.llChooseTime;
      LinearLayout llChooseTime = ViewBindings.findChildViewById(rootView, R.id.llChooseTime);
      if (llChooseTime == null) {
        break missingId;
      }

      id = R.id.rvHouseWorkList;
      RecyclerView rvHouseWorkList = ViewBindings.findChildViewById(rootView, R.id.rvHouseWorkList);
      if (rvHouseWorkList == null) {
        break missingId;
      }

      id = R.id.rvUserRoleList;
      RecyclerView rvUserRoleList = ViewBindings.findChildViewById(rootView, R.id.rvUserRoleList);
      if (rvUserRoleList == null) {
        break missingId;
      }

      id = R.id.tvAllPostWork;
      // findChildViewById returns whatever type the variable asks for. If the element at this id
      // is not a MyTextView, the assignment throws ClassCastException rather than reaching the
      // missing-view path.
      MyTextView tvAllPostWork = ViewBindings.findChildViewById(rootView, R.id.tvAllPostWork);
      if (tvAllPostWork == null) {
        break missingId;
      }

      id = R.id.tvPostOk;
      TextView tvPostOk = ViewBindings.findChildViewById(rootView, R.id.tvPostOk);
      if (tvPostOk == null) {
        break missingId;
      }

      // tvPostTime is checked after tvPostOk, so an absent tvPostTime is reported only once all
      // earlier views have been found.
      id = R.id.tvPostTime;
      MyTextView tvPostTime = ViewBindings.findChildViewById(rootView, R.id.tvPostTime);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvUserPostWork;
      MyTextView tvUserPostWork = ViewBindings.findChildViewById(rootView, R.id.tvUserPostWork);
      if (tvUserPostWork == null) {
        break missingId;
      }

      // The cast is unguarded. A root that is not a LinearLayout passes all eight lookups and then
      // fails here with ClassCastException.
      return new ActivityPostTaskBinding((LinearLayout) rootView, ivChooseTime, llChooseTime,
          rvHouseWorkList, rvUserRoleList, tvAllPostWork, tvPostOk, tvPostTime, tvUserPostWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
