/*
 * Wraps the views of R.layout.dialog_role_switching in one holder whose fields are fixed once it
 * is built. Either inflate method builds the layout and hands its root to bind. bind looks up
 * ivBreak, linearLayout, rvUserRoleList and tvSwitchOk by id, in that order, and calls the private
 * constructor only after all four are found, so every returned binding has all fields set.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogRoleSwitchingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout, so the layout's
   * top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBreak;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvUserRoleList;

  @NonNull
  public final TextView tvSwitchOk;

  private DialogRoleSwitchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBreak, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvUserRoleList, @NonNull TextView tvSwitchOk) {
    this.rootView = rootView;
    this.ivBreak = ivBreak;
    this.linearLayout = linearLayout;
    this.rvUserRoleList = rvUserRoleList;
    this.tvSwitchOk = tvSwitchOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params from the root's layout_ attributes,
    // and the root stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, because with attaching on it would return the parent,
    // and bind needs the layout's own root; parent, when given, only supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_role_switching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleSwitchingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBreak;
      AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivBreak == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvUserRoleList;
      RecyclerView rvUserRoleList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserRoleList == null) {
        break missingId;
      }

      id = R.id.tvSwitchOk;
      TextView tvSwitchOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs after
      // the child lookups, so a missing child is reported before a wrong root type.
      return new DialogRoleSwitchingBinding((ConstraintLayout) rootView, ivBreak, linearLayout,
          rvUserRoleList, tvSwitchOk);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, with
    // ivBreak present and linearLayout absent, id is R.id.linearLayout and the message ends in
    // ":id/linearLayout", from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
