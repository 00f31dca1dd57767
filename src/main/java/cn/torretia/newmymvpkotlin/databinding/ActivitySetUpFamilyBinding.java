/*
 * Gives typed access to the activity_set_up_family layout, whose root is a ScrollView: inflate
 * builds the tree, and bind finds six children by id. The first of them, llSetUpTitle, is wrapped
 * by ItemGuideBinding, so the holder keeps a nested binding rather than that view itself. Lookups
 * stop at the first absent id and throw a NullPointerException that names it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivitySetUpFamilyBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match getRoot's narrowed return type.
   */
  private final ScrollView rootView;

  /**
   * Nested binding for the llSetUpTitle view; its children are accessed through it, not through
   * this class.
   */
  public final ItemGuideBinding llSetUpTitle;

  public final LinearLayout llWeekNumber;

  public final RecyclerView rvHouseworkList;

  public final MyTextView tvGoMyFamily;

  public final MyTextView tvToast;

  public final MyTextView tvWeekNumber;

  private ActivitySetUpFamilyBinding(ScrollView rootView,
      ItemGuideBinding llSetUpTitle, LinearLayout llWeekNumber,
      RecyclerView rvHouseworkList, MyTextView tvGoMyFamily,
      MyTextView tvToast, MyTextView tvWeekNumber) {
    this.rootView = rootView;
    this.llSetUpTitle = llSetUpTitle;
    this.llWeekNumber = llWeekNumber;
    this.rvHouseworkList = rvHouseworkList;
    this.tvGoMyFamily = tvGoMyFamily;
    this.tvToast = tvToast;
    this.tvWeekNumber = tvWeekNumber;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivitySetUpFamilyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySetUpFamilyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so parent only supplies layout parameters. The manual
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_up_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetUpFamilyBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id names the current lookup, so a break reports it. For example, if llWeekNumber and tvToast
    // are both absent, the message names llWeekNumber, which is checked earlier.
    missingId: {
      id = R.id.llSetUpTitle;
      // Held as a plain View because this step only needs it to exist before it is handed to
      // ItemGuideBinding.bind.
      View llSetUpTitle = ViewBindings.findChildViewById(rootView, R.id.llSetUpTitle);
      if (llSetUpTitle == null) {
        break missingId;
      }
      // Reached only after the null check, so ItemGuideBinding.bind never gets null from this
      // method.
      ItemGuideBinding binding_llSetUpTitle = ItemGuideBinding.bind(llSetUpTitle);

      id = R.id.llWeekNumber;
      LinearLayout llWeekNumber = ViewBindings.findChildViewById(rootView, R.id.llWeekNumber);
      if (llWeekNumber == null) {
        break missingId;
      }

      id = R.id.rvHouseworkList;
      RecyclerView rvHouseworkList = ViewBindings.findChildViewById(rootView, R.id.rvHouseworkList);
      if (rvHouseworkList == null) {
        break missingId;
      }

      id = R.id.tvGoMyFamily;
      MyTextView tvGoMyFamily = ViewBindings.findChildViewById(rootView, R.id.tvGoMyFamily);
      if (tvGoMyFamily == null) {
        break missingId;
      }

      id = R.id.tvToast;
      MyTextView tvToast = ViewBindings.findChildViewById(rootView, R.id.tvToast);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.tvWeekNumber;
      MyTextView tvWeekNumber = ViewBindings.findChildViewById(rootView, R.id.tvWeekNumber);
      if (tvWeekNumber == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a guard; a layout with another root type fails here
      // with ClassCastException.
      return new ActivitySetUpFamilyBinding((ScrollView) rootView, binding_llSetUpTitle,
          llWeekNumber, rvHouseworkList, tvGoMyFamily, tvToast, tvWeekNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
