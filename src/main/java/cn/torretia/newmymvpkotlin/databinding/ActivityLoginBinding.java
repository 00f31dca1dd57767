/*
 * Gives typed access to the activity_login layout: inflate builds the tree and bind finds six
 * children by id in a fixed order. One of them, llLoginTitle, is wrapped by ItemGuideBinding, so
 * the holder keeps a nested binding for it instead of a raw view. The first lookup that returns
 * null ends binding with a NullPointerException naming that id, and later views are not checked.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox isAgreement;

  /**
   * Nested binding for the llLoginTitle view; its inner views are reached through this object, not
   * through fields on this class.
   */
  public final ItemGuideBinding llLoginTitle;

  public final TextView tvLoginPrivate;

  public final TextView tvLoginUser;

  public final TextView tvQQLogin;

  public final TextView tvWxLogin;

  private ActivityLoginBinding(LinearLayout rootView, CheckBox isAgreement,
      ItemGuideBinding llLoginTitle, TextView tvLoginPrivate,
      TextView tvLoginUser, TextView tvQQLogin, TextView tvWxLogin) {
    this.rootView = rootView;
    this.isAgreement = isAgreement;
    this.llLoginTitle = llLoginTitle;
    this.tvLoginPrivate = tvLoginPrivate;
    this.tvLoginUser = tvLoginUser;
    this.tvQQLogin = tvQQLogin;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only provides layout parameters. When
    // attachToParent is true, parent is added to by hand and must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id is set before each lookup, so on a break it names exactly the view that was not found.
    // For example, if both tvLoginUser and tvWxLogin are absent, the message names tvLoginUser
    // because it is checked first.
    missingId: {
      id = R.id.isAgreement;
      CheckBox isAgreement = ViewBindings.findChildViewById(rootView, R.id.isAgreement);
      if (isAgreement == null) {
        break missingId;
      }

      id = R.id.llLoginTitle;
      // Held as a plain View because this step only checks that it exists; the typed access comes
      // from the nested binding built right after.
      View llLoginTitle = ViewBindings.findChildViewById(rootView, R.id.llLoginTitle);
      if (llLoginTitle == null) {
        break missingId;
      }
      // This runs only after the null check above, so ItemGuideBinding.bind never receives null
      // from this method.
      ItemGuideBinding binding_llLoginTitle = ItemGuideBinding.bind(llLoginTitle);

      id = R.id.tvLoginPrivate;
      TextView tvLoginPrivate = ViewBindings.findChildViewById(rootView, R.id.tvLoginPrivate);
      if (tvLoginPrivate == null) {
        break missingId;
      }

      id = R.id.tvLoginUser;
      TextView tvLoginUser = ViewBindings.findChildViewById(rootView, R.id.tvLoginUser);
      if (tvLoginUser == null) {
        break missingId;
      }

      id = R.id.tvQQLogin;
      TextView tvQQLogin = ViewBindings.findChildViewById(rootView, R.id.tvQQLogin);
      if (tvQQLogin == null) {
        break missingId;
      }

      id = R.id.tvWxLogin;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, R.id.tvWxLogin);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, isAgreement, binding_llLoginTitle,
          tvLoginPrivate, tvLoginUser, tvQQLogin, tvWxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
