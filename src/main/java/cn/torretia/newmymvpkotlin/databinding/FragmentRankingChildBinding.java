/*
 * Binds the fragment_ranking_child layout to a HorizontalScrollView root holding two LinearLayout
 * containers. The inflate overloads create the tree and delegate to bind. bind finds
 * llAddTUserImage and then llAddView by id and builds the binding only when both are present;
 * otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentRankingChildBinding implements ViewBinding {
  /**
   * getRoot returns this with its HorizontalScrollView type, so callers can scroll it without
   * casting.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Both LinearLayout fields are looked up by id under the root; bind adds no children to either
   * of them.
   */
  @NonNull
  public final LinearLayout llAddTUserImage;

  @NonNull
  public final LinearLayout llAddView;

  private FragmentRankingChildBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout llAddTUserImage, @NonNull LinearLayout llAddView) {
    this.rootView = rootView;
    this.llAddTUserImage = llAddTUserImage;
    this.llAddView = llAddView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root; parent, if non-null, only supplies
    // LayoutParams until the optional addView.
    View root = inflater.inflate(R.layout.fragment_ranking_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: a layout with llAddTUserImage but no llAddView breaks out on the second check, so
    // id == R.id.llAddView goes into the message.
    missingId: {
      id = R.id.llAddTUserImage;
      LinearLayout llAddTUserImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddTUserImage == null) {
        break missingId;
      }

      id = R.id.llAddView;
      LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
      if (llAddView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a HorizontalScrollView.
      return new FragmentRankingChildBinding((HorizontalScrollView) rootView, llAddTUserImage,
          llAddView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
