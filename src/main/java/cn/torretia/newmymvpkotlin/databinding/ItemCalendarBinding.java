/*
 * Binds the item_calendar layout to a ConstraintLayout root holding a plain View and a MyTextView.
 * inflate builds the tree and passes it to bind, which finds day and then tvDay by id. bind
 * returns a binding only when both exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class at R.id.day is accepted without a ClassCastException.
   */
  @NonNull
  public final View day;

  @NonNull
  public final MyTextView tvDay;

  private ItemCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull View day,
      @NonNull MyTextView tvDay) {
    this.rootView = rootView;
    this.day = day;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters for the message: if both children are absent, the break after the first lookup
    // reports R.id.day.
    missingId: {
      id = R.id.day;
      View day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tvDay;
      MyTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast requires item_calendar's root element to be a ConstraintLayout.
      return new ItemCalendarBinding((ConstraintLayout) rootView, day, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
