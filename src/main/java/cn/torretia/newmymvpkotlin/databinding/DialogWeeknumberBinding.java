/*
 * Collects the views of R.layout.dialog_weeknumber: three AppCompatImageViews, a LinearLayout and
 * two MyTextViews under a ConstraintLayout root. inflate builds the layout detached, adds it to a
 * parent only on request, and calls bind with the root. bind checks the six ids in declaration
 * order and leaves as soon as one has no view. Only if all are found does it build the binding, so
 * a caller gets either a complete set of views or an exception naming the first absent id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogWeeknumberBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is what bind received, cast to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAJJNumber;

  @NonNull
  public final AppCompatImageView ivAddNumber;

  @NonNull
  public final AppCompatImageView ivBreak;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MyTextView tvWeekNumber;

  @NonNull
  public final MyTextView tvWeekNumberOk;

  private DialogWeeknumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAJJNumber, @NonNull AppCompatImageView ivAddNumber,
      @NonNull AppCompatImageView ivBreak, @NonNull LinearLayout linearLayout,
      @NonNull MyTextView tvWeekNumber, @NonNull MyTextView tvWeekNumberOk) {
    this.rootView = rootView;
    this.ivAJJNumber = ivAJJNumber;
    this.ivAddNumber = ivAddNumber;
    this.ivBreak = ivBreak;
    this.linearLayout = linearLayout;
    this.tvWeekNumber = tvWeekNumber;
    this.tvWeekNumberOk = tvWeekNumberOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeeknumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent and no layout params made from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeeknumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off means root is the layout's top view, never the parent, which
    // bind relies on. parent, if non-null, only supplies layout params. Asking to attach with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_weeknumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeeknumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ivAJJNumber is checked first, so if it and later views are all absent, only its id appears
      // in the message.
      id = R.id.ivAJJNumber;
      AppCompatImageView ivAJJNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivAJJNumber == null) {
        break missingId;
      }

      id = R.id.ivAddNumber;
      AppCompatImageView ivAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNumber == null) {
        break missingId;
      }

      id = R.id.ivBreak;
      AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivBreak == null) {
        break missingId;
      }

      // A view found for any id but of another class throws ClassCastException from the typed
      // lookup rather than breaking out.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvWeekNumber;
      // Both week number views must be MyTextView in the layout or the lookup throws
      // ClassCastException.
      MyTextView tvWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNumber == null) {
        break missingId;
      }

      id = R.id.tvWeekNumberOk;
      MyTextView tvWeekNumberOk = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNumberOk == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so child problems are reported before a wrong
      // root class.
      return new DialogWeeknumberBinding((ConstraintLayout) rootView, ivAJJNumber, ivAddNumber,
          ivBreak, linearLayout, tvWeekNumber, tvWeekNumberOk);
    }
    // id is still set to the lookup that broke out; for example, with tvWeekNumberOk alone
    // missing, the message ends in ":id/tvWeekNumberOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
