/*
 * Holds the views of R.layout.dialog_share: the root ConstraintLayout, two AppCompatImageViews, a
 * LinearLayout and two TextViews. inflate builds the layout detached, adds it to a parent only on
 * request, and passes the root to bind. bind looks up each child by id in declaration order and
 * stops at the first one that is absent. Only when all five exist does it call the private
 * constructor, so no field of a returned binding is ever null.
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

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogShareBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back for use as the
   * dialog's content view or for adding to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBreak;

  @NonNull
  public final AppCompatImageView ivShareUrl;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvQQSahre;

  @NonNull
  public final TextView tvWxShare;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBreak,
      @NonNull AppCompatImageView ivShareUrl, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvQQSahre, @NonNull TextView tvWxShare) {
    this.rootView = rootView;
    this.ivBreak = ivBreak;
    this.ivShareUrl = ivShareUrl;
    this.linearLayout = linearLayout;
    this.tvQQSahre = tvQQSahre;
    this.tvWxShare = tvWxShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so root is always the inflated layout, not the parent;
    // parent only lends layout params. Passing attachToParent as true with a null parent fails in
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBreak;
      AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivBreak == null) {
        break missingId;
      }

      id = R.id.ivShareUrl;
      AppCompatImageView ivShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUrl == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The field and id keep the spelling tvQQSahre, so the layout's id must match it exactly.
      id = R.id.tvQQSahre;
      TextView tvQQSahre = ViewBindings.findChildViewById(rootView, id);
      if (tvQQSahre == null) {
        break missingId;
      }

      id = R.id.tvWxShare;
      TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxShare == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout fails this cast with ClassCastException,
      // but only after all five child lookups have passed.
      return new DialogShareBinding((ConstraintLayout) rootView, ivBreak, ivShareUrl, linearLayout,
          tvQQSahre, tvWxShare);
    }
    // id holds whichever lookup failed first; if ivShareUrl and tvWxShare are both absent, only
    // ivShareUrl is named, as in "...:id/ivShareUrl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
