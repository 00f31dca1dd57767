/*
 * Binds the fragment_ranking layout to a LinearLayout root holding a TabLayout and a ViewPager2.
 * inflate produces the tree, and bind looks up tabTab and then viewPager. It constructs the
 * binding only when both exist and otherwise throws a NullPointerException with the missing id's
 * resource name.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind does no wiring between tabTab and viewPager; any link between tabs and pages is made by
   * the code using this binding.
   */
  @NonNull
  public final TabLayout tabTab;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabTab,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabTab = tabTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If tabTab is absent, viewPager is never searched and the exception names tabTab even when
    // both are missing.
    missingId: {
      id = R.id.tabTab;
      TabLayout tabTab = ViewBindings.findChildViewById(rootView, id);
      if (tabTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws a
      // ClassCastException.
      return new FragmentRankingBinding((LinearLayout) rootView, tabTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
