/*
 * Wraps R.layout.fhad_dialog_dislike, whose binding exposes only its LinearLayout root and no
 * child views. inflate builds the layout, optionally adds it to a parent, and passes the root to
 * bind, which checks it for null and casts it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

public final class FhadDialogDislikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FhadDialogDislikeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FhadDialogDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FhadDialogDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fhad_dialog_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FhadDialogDislikeBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check; a null view fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new FhadDialogDislikeBinding((LinearLayout) rootView);
  }
}
