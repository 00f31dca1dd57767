/*
 * Binds the item_set layout, whose ConstraintLayout root holds an image, a title text and a plain
 * background view. Inflating and binding follow one path: inflate builds the tree without
 * attaching, optionally adds it to the parent, then bind resolves the three children in order and
 * returns them together with the root.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView tvItemTitle;

  /**
   * Typed as a plain View, so any widget class carrying the viewBg ID satisfies the lookup.
   */
  public final View viewBg;

  private ItemSetBinding(ConstraintLayout rootView, ImageView imageView,
      TextView tvItemTitle, View viewBg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvItemTitle = tvItemTitle;
    this.viewBg = viewBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSetBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; the three lookups
    // run in order, so when several are missing the message names the first, e.g. imageView before
    // tvItemTitle.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, R.id.tvItemTitle);
      if (tvItemTitle == null) {
        break missingId;
      }
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, R.id.viewBg);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemSetBinding((ConstraintLayout) rootView, imageView, tvItemTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
