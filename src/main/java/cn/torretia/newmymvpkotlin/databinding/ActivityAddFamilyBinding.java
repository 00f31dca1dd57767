/*
 * Holds the views of the activity_add_family layout: a nested guide header binding, two input
 * fields and two confirm text views. inflate builds the layout first. bind then checks each
 * required view in order and fails with the missing view's resource name.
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

/**
 * Binding for activity_add_family: a family number or a member number.
 */
public final class ActivityAddFamilyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ItemGuideBinding llAddTitle;

  public final EditText edFamilyId;

  public final EditText edMemberId;

  public final TextView tvAddFamilyOK;

  public final TextView tvAddFamilyOK1;

  private ActivityAddFamilyBinding(LinearLayout rootView, ItemGuideBinding llAddTitle, EditText edFamilyId, EditText edMemberId, TextView tvAddFamilyOK, TextView tvAddFamilyOK1) {
    this.rootView = rootView;
    this.llAddTitle = llAddTitle;
    this.edFamilyId = edFamilyId;
    this.edMemberId = edMemberId;
    this.tvAddFamilyOK = tvAddFamilyOK;
    this.tvAddFamilyOK1 = tvAddFamilyOK1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddFamilyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddFamilyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddFamilyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llAddTitle;
      // llAddTitle is an included layout, so it is found as a plain View and handed to
      // ItemGuideBinding.bind before the later fields are looked up.
      View llAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAddTitle == null) {
        break missingId;
      }
      ItemGuideBinding binding_llAddTitle = ItemGuideBinding.bind(llAddTitle);

      id = R.id.edFamilyId;
      EditText edFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (edFamilyId == null) {
        break missingId;
      }

      id = R.id.edMemberId;
      EditText edMemberId = ViewBindings.findChildViewById(rootView, id);
      if (edMemberId == null) {
        break missingId;
      }

      id = R.id.tvAddFamilyOK;
      TextView tvAddFamilyOK = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyOK == null) {
        break missingId;
      }

      // Both confirm views are required. If tvAddFamilyOK1 is missing, id still holds
      // R.id.tvAddFamilyOK1 when the block breaks, and the message names it.
      id = R.id.tvAddFamilyOK1;
      TextView tvAddFamilyOK1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyOK1 == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root.
      return new ActivityAddFamilyBinding((LinearLayout) rootView, binding_llAddTitle, edFamilyId, edMemberId, tvAddFamilyOK, tvAddFamilyOK1);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/edMemberId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
