/*
 * Binds the item_my layout: a LinearLayout root whose head image and title text are found once and
 * kept as final fields. The inflate overloads create the tree and delegate to bind, which can also
 * be used on an existing view.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivItemHead;

  public final TextView tvItemTitle;

  private ItemMyBinding(LinearLayout rootView, ImageView ivItemHead,
      TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemHead = ivItemHead;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to resolve against, so the
    // caller sets its size when adding it.
    return inflate(inflater, null, false);
  }

  public static ItemMyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivItemHead;
      ImageView ivItemHead = ViewBindings.findChildViewById(rootView, R.id.ivItemHead);
      if (ivItemHead == null) {
        break missingId;
      }
      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, R.id.tvItemTitle);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type passed to
      // bind throws ClassCastException here.
      return new ItemMyBinding((LinearLayout) rootView, ivItemHead, tvItemTitle);
    }
    // Reached only after a lookup breaks out; the numeric ID is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
