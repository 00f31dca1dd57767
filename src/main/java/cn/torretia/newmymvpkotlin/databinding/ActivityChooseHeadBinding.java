/*
 * Binds the activity_choose_head layout. inflate() creates the view tree, and bind() finds the
 * header, the RecyclerView list and the add-family text by id. The first id bind() cannot find
 * makes it throw a NullPointerException that names that id. The header is an included layout, so
 * its view is passed to ItemGuideBinding.bind() and kept as a nested binding rather than a plain
 * view.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_choose_head: the avatar grid and its confirm button.
 */
public final class ActivityChooseHeadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ItemGuideBinding llHeadTitle;

  public final RecyclerView rvHeadList;

  public final TextView tvAddFamily;

  private ActivityChooseHeadBinding(LinearLayout rootView, ItemGuideBinding llHeadTitle, RecyclerView rvHeadList, TextView tvAddFamily) {
    this.rootView = rootView;
    this.llHeadTitle = llHeadTitle;
    this.rvHeadList = rvHeadList;
    this.tvAddFamily = tvAddFamily;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChooseHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChooseHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because the root is added to it by
    // hand.
    View root = inflater.inflate(R.layout.activity_choose_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChooseHeadBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llHeadTitle;
      // Looked up as a plain View so the null check runs before ItemGuideBinding.bind() builds the
      // nested binding from it.
      View llHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTitle == null) {
        break missingId;
      }
      ItemGuideBinding binding_llHeadTitle = ItemGuideBinding.bind(llHeadTitle);

      id = R.id.rvHeadList;
      RecyclerView rvHeadList = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadList == null) {
        break missingId;
      }

      id = R.id.tvAddFamily;
      TextView tvAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamily == null) {
        break missingId;
      }

      return new ActivityChooseHeadBinding((LinearLayout) rootView, binding_llHeadTitle, rvHeadList, tvAddFamily);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that number into a readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
