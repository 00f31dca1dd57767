/*
 * Binds the item_head layout to a ConstraintLayout root holding two image views. The inflate
 * overloads create the tree and delegate to bind. bind finds ivIsChoose and then ivItemHead by id
 * and constructs the binding once both are present; the first one not found causes a
 * NullPointerException carrying its resource name.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are AppCompatImageView, so views at these ids must be of that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivIsChoose;

  @NonNull
  public final AppCompatImageView ivItemHead;

  private ItemHeadBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIsChoose,
      @NonNull AppCompatImageView ivItemHead) {
    this.rootView = rootView;
    this.ivIsChoose = ivIsChoose;
    this.ivItemHead = ivItemHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes the root's LayoutParams here; attachToParent true
    // additionally requires it non-null for addView.
    View root = inflater.inflate(R.layout.item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if ivIsChoose is found but ivItemHead is not, the second break leaves id ==
    // R.id.ivItemHead for the message.
    missingId: {
      id = R.id.ivIsChoose;
      AppCompatImageView ivIsChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivIsChoose == null) {
        break missingId;
      }

      id = R.id.ivItemHead;
      AppCompatImageView ivItemHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHead == null) {
        break missingId;
      }

      // Reached only with both views found; the cast requires item_head's root to be a
      // ConstraintLayout.
      return new ItemHeadBinding((ConstraintLayout) rootView, ivIsChoose, ivItemHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
