/*
 * Gives typed access to the activity_main layout: inflate builds the view tree, and bind looks up
 * llBanner, tabLayout and viewPager in that order and stores them with the root. If any of the
 * three is absent, binding stops at the first one and throws a NullPointerException that names its
 * id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout llBanner;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private ActivityMainBinding(LinearLayout rootView, LinearLayout llBanner,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout parameters. Any attaching happens by hand
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the failed lookup; reaching the return means all
    // three views were found.
    missingId: {
      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, R.id.llBanner);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is unchecked at this point, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityMainBinding((LinearLayout) rootView, llBanner, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
