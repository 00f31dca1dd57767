/*
 * Binds the item_setup_family layout: a ConstraintLayout root with three AppCompatImageView
 * children and a name text. Callers inflate it, or bind an existing view, then read the children
 * from public final fields; getRoot returns the stored root. bind checks the four children in a
 * fixed order and throws on the first one it cannot find, so a binding that is returned never
 * holds a null child.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSetupFamilyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivDelete;

  public final AppCompatImageView ivIsChoose;

  public final AppCompatImageView ivItemImage;

  public final TextView tvSetUpName;

  private ItemSetupFamilyBinding(ConstraintLayout rootView,
      AppCompatImageView ivDelete, AppCompatImageView ivIsChoose,
      AppCompatImageView ivItemImage, TextView tvSetUpName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIsChoose = ivIsChoose;
    this.ivItemImage = ivItemImage;
    this.tvSetUpName = tvSetUpName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSetupFamilyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSetupFamilyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setup_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSetupFamilyBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress; if ivIsChoose is absent, for example, the break happens
    // with id equal to R.id.ivIsChoose and the message names that view.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }
      id = R.id.ivIsChoose;
      AppCompatImageView ivIsChoose = ViewBindings.findChildViewById(rootView, R.id.ivIsChoose);
      if (ivIsChoose == null) {
        break missingId;
      }
      id = R.id.ivItemImage;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, R.id.ivItemImage);
      if (ivItemImage == null) {
        break missingId;
      }
      id = R.id.tvSetUpName;
      TextView tvSetUpName = ViewBindings.findChildViewById(rootView, R.id.tvSetUpName);
      if (tvSetUpName == null) {
        break missingId;
      }

      return new ItemSetupFamilyBinding((ConstraintLayout) rootView, ivDelete, ivIsChoose,
          ivItemImage, tvSetUpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly bound
    // item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
