/*
 * Binds the views of R.layout.dialog_update to final fields. inflate builds the layout, attaches
 * it to a parent only if asked, and passes the root to bind. bind looks up ivBreak, linearLayout,
 * tvContent and tvUpdateBreak by id, in that order. The first absent one ends the search with a
 * NullPointerException; when all four are present they are stored with the root.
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

import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.dialog_update; tvContent is typed as MyTextView, so the layout must
 * declare that class for its lookup in bind to pass.
 */
public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBreak;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MyTextView tvContent;

  @NonNull
  public final TextView tvUpdateBreak;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBreak, @NonNull LinearLayout linearLayout,
      @NonNull MyTextView tvContent, @NonNull TextView tvUpdateBreak) {
    this.rootView = rootView;
    this.ivBreak = ivBreak;
    this.linearLayout = linearLayout;
    this.tvContent = tvContent;
    this.tvUpdateBreak = tvUpdateBreak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built for the root and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own top view and not the parent
    // that would be returned otherwise. A true attachToParent needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and a break skips all later ones, so at most one missing id is
    // reported per call.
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

      id = R.id.tvContent;
      MyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateBreak;
      TextView tvUpdateBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBreak == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException for any class but ConstraintLayout, and
      // only after the four lookups pass.
      return new DialogUpdateBinding((ConstraintLayout) rootView, ivBreak, linearLayout, tvContent,
          tvUpdateBreak);
    }
    // id is the failed lookup's id; with tvContent missing, the message ends in ":id/tvContent",
    // in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
