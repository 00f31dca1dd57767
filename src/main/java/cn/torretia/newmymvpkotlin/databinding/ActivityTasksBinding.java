/*
 * Gives typed access to the activity_tasks layout: inflate builds the tree, and bind finds two
 * LinearLayout children, llAddTUserImage and llAddTasksList, then stores them with the root. The
 * first of these that is absent ends binding with a NullPointerException naming its id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityTasksBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final LinearLayout llAddTUserImage;

  public final LinearLayout llAddTasksList;

  private ActivityTasksBinding(LinearLayout rootView,
      LinearLayout llAddTUserImage, LinearLayout llAddTasksList) {
    this.rootView = rootView;
    this.llAddTUserImage = llAddTUserImage;
    this.llAddTasksList = llAddTasksList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTasksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTasksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater, so parent only provides layout parameters. When
    // attachToParent is true the view is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTasksBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // llAddTUserImage is looked up first, so if both views are absent the message names it.
    missingId: {
      id = R.id.llAddTUserImage;
      LinearLayout llAddTUserImage = ViewBindings.findChildViewById(rootView, R.id.llAddTUserImage);
      if (llAddTUserImage == null) {
        break missingId;
      }

      id = R.id.llAddTasksList;
      LinearLayout llAddTasksList = ViewBindings.findChildViewById(rootView, R.id.llAddTasksList);
      if (llAddTasksList == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityTasksBinding((LinearLayout) rootView, llAddTUserImage, llAddTasksList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
