/*
 * Holds the views of the item_main_tab layout, a LinearLayout root with one image and one text
 * child, so callers use fields instead of ID lookups. Both inflate overloads build the tree and
 * pass it to bind, which finds each child and stops at the first one that is absent; bind alone
 * can also wrap a tree inflated elsewhere.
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

public final class ItemMainTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView itemHomeImage;

  public final TextView itemHomeText;

  private ItemMainTabBinding(LinearLayout rootView, ImageView itemHomeImage,
      TextView itemHomeText) {
    this.rootView = rootView;
    this.itemHomeImage = itemHomeImage;
    this.itemHomeText = itemHomeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMainTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMainTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params; attaching
    // happens below, and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMainTabBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break leaves it holding the ID of the view that was
      // missing.
      id = R.id.itemHomeImage;
      ImageView itemHomeImage = ViewBindings.findChildViewById(rootView, R.id.itemHomeImage);
      if (itemHomeImage == null) {
        break missingId;
      }
      id = R.id.itemHomeText;
      TextView itemHomeText = ViewBindings.findChildViewById(rootView, R.id.itemHomeText);
      if (itemHomeText == null) {
        break missingId;
      }

      return new ItemMainTabBinding((LinearLayout) rootView, itemHomeImage, itemHomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
