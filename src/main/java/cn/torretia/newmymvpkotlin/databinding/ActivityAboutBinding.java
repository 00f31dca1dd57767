/*
 * Holds the views of the activity_about layout so code can reach them without lookups. inflate
 * builds the layout, and bind checks that the root is a LinearLayout holding all five required
 * text views. If one is missing, bind fails with that view's resource name.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_about: version and the list/agreement links.
 */
public final class ActivityAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvServerCode;

  public final TextView tvUserManifestShareUrl;

  public final TextView tvUserManifestUrl;

  public final TextView tvPrivateUrl;

  public final TextView tvUserUrl;

  private ActivityAboutBinding(LinearLayout rootView, TextView tvServerCode, TextView tvUserManifestShareUrl, TextView tvUserManifestUrl, TextView tvPrivateUrl, TextView tvUserUrl) {
    this.rootView = rootView;
    this.tvServerCode = tvServerCode;
    this.tvUserManifestShareUrl = tvUserManifestShareUrl;
    this.tvUserManifestUrl = tvUserManifestUrl;
    this.tvPrivateUrl = tvPrivateUrl;
    this.tvUserUrl = tvUserUrl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so parent supplies layout params while
    // attachment depends only on attachToParent. parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    int id;
    // The labeled block checks views in order and breaks at the first missing one, leaving its id
    // in id. If tvPrivateUrl is absent, tvUserUrl is never looked up and the error names
    // tvPrivateUrl.
    missingId: {
      id = R.id.tvServerCode;
      TextView tvServerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCode == null) {
        break missingId;
      }

      id = R.id.tvUserManifestShareUrl;
      TextView tvUserManifestShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManifestShareUrl == null) {
        break missingId;
      }

      id = R.id.tvUserManifestUrl;
      TextView tvUserManifestUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManifestUrl == null) {
        break missingId;
      }

      id = R.id.tvPrivateUrl;
      TextView tvPrivateUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateUrl == null) {
        break missingId;
      }

      id = R.id.tvUserUrl;
      TextView tvUserUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUrl == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, tvServerCode, tvUserManifestShareUrl, tvUserManifestUrl, tvPrivateUrl, tvUserUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
