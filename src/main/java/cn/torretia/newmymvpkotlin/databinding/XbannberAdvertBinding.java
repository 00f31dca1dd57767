/*
 * Binds the xbannber_advert layout, whose LinearLayout root holds a banner image. Only ivBanner is
 * looked up in bind; llItemBanner is filled with the root itself, so the two fields name the same
 * object.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBindings;

public final class XbannberAdvertBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBanner;

  /**
   * Refers to the same LinearLayout as rootView, not to a child; changes made through either field
   * affect the root.
   */
  public final LinearLayout llItemBanner;

  private XbannberAdvertBinding(LinearLayout rootView, ImageView ivBanner,
      LinearLayout llItemBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llItemBanner = llItemBanner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static XbannberAdvertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XbannberAdvertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xbannber_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XbannberAdvertBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.ivBanner);
      if (ivBanner == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for llItemBanner, so a root of another
      // type fails here with ClassCastException.
      return new XbannberAdvertBinding((LinearLayout) rootView, ivBanner, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
