/*
 * Gives typed access to the views of R.layout.dialog_tasks_choose. inflate creates the layout
 * without attaching it, optionally adds it to a parent, then calls bind on the root. bind finds
 * ivBreak, linearLayout, rvTasksList and tvSwitchOk by id, one after another. It builds the
 * binding only after every lookup succeeds, and otherwise throws NullPointerException naming the
 * first id it could not find.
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

public final class DialogTasksChooseBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout must have a ConstraintLayout at
   * the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBreak;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvTasksList;

  @NonNull
  public final TextView tvSwitchOk;

  private DialogTasksChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBreak, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvTasksList, @NonNull TextView tvSwitchOk) {
    this.rootView = rootView;
    this.ivBreak = ivBreak;
    this.linearLayout = linearLayout;
    this.rvTasksList = rvTasksList;
    this.tvSwitchOk = tvSwitchOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTasksChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params, and the returned
    // root is not in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTasksChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is given, which
    // bind depends on. attachToParent set to true needs a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.dialog_tasks_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTasksChooseBinding bind(@NonNull View rootView) {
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

      // findChildViewById infers its type from the target, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of returning null.
      id = R.id.rvTasksList;
      RecyclerView rvTasksList = ViewBindings.findChildViewById(rootView, id);
      if (rvTasksList == null) {
        break missingId;
      }

      id = R.id.tvSwitchOk;
      TextView tvSwitchOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOk == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported ahead of a root of the wrong
      // class.
      return new DialogTasksChooseBinding((ConstraintLayout) rootView, ivBreak, linearLayout,
          rvTasksList, tvSwitchOk);
    }
    // For example, if only tvSwitchOk is absent, the first three lookups pass, id ends as
    // R.id.tvSwitchOk and the message names ":id/tvSwitchOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
