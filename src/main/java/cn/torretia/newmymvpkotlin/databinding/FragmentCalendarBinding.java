/*
 * Binds the fragment_calendar layout to typed fields: a ScrollView root holding a CalendarView, an
 * AppCompatImageView and sixteen views typed MyTextView or TextView. Either inflate overload
 * builds the view tree from the layout resource and hands it to bind. bind looks up every required
 * child by id in a fixed order and calls the private constructor only when all of them were found.
 * A missing child makes bind throw a NullPointerException naming the first absent id, so a caller
 * receives either a fully populated binding or none at all.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.torretia.newmymvpkotlin.myview.CalendarView;
import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; every field is final and
 * already non-null when a caller first sees it.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private so callers reach it only through getRoot with its
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the project's CalendarView, so a view of another class at R.id.calendarView makes
   * bind fail with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivUserHead;

  @NonNull
  public final MyTextView tvDayNumber;

  @NonNull
  public final MyTextView tvDayNumber1;

  @NonNull
  public final MyTextView tvDayNumberContent;

  @NonNull
  public final MyTextView tvDayNumberContent1;

  @NonNull
  public final MyTextView tvDayTime;

  @NonNull
  public final TextView tvFenTask;

  @NonNull
  public final MyTextView tvHomeToast;

  @NonNull
  public final TextView tvPostTask;

  @NonNull
  public final MyTextView tvWeekMark;

  @NonNull
  public final MyTextView tvWeekMark1;

  @NonNull
  public final MyTextView tvWeekMarkContent;

  @NonNull
  public final MyTextView tvWeekMarkContent1;

  @NonNull
  public final MyTextView tvWeekNumber;

  @NonNull
  public final MyTextView tvWeekNumber1;

  @NonNull
  public final MyTextView tvWeekNumberContent;

  @NonNull
  public final MyTextView tvWeekNumberContent1;

  private FragmentCalendarBinding(@NonNull ScrollView rootView, @NonNull CalendarView calendarView,
      @NonNull AppCompatImageView ivUserHead, @NonNull MyTextView tvDayNumber,
      @NonNull MyTextView tvDayNumber1, @NonNull MyTextView tvDayNumberContent,
      @NonNull MyTextView tvDayNumberContent1, @NonNull MyTextView tvDayTime,
      @NonNull TextView tvFenTask, @NonNull MyTextView tvHomeToast, @NonNull TextView tvPostTask,
      @NonNull MyTextView tvWeekMark, @NonNull MyTextView tvWeekMark1,
      @NonNull MyTextView tvWeekMarkContent, @NonNull MyTextView tvWeekMarkContent1,
      @NonNull MyTextView tvWeekNumber, @NonNull MyTextView tvWeekNumber1,
      @NonNull MyTextView tvWeekNumberContent, @NonNull MyTextView tvWeekNumberContent1) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivUserHead = ivUserHead;
    this.tvDayNumber = tvDayNumber;
    this.tvDayNumber1 = tvDayNumber1;
    this.tvDayNumberContent = tvDayNumberContent;
    this.tvDayNumberContent1 = tvDayNumberContent1;
    this.tvDayTime = tvDayTime;
    this.tvFenTask = tvFenTask;
    this.tvHomeToast = tvHomeToast;
    this.tvPostTask = tvPostTask;
    this.tvWeekMark = tvWeekMark;
    this.tvWeekMark1 = tvWeekMark1;
    this.tvWeekMarkContent = tvWeekMarkContent;
    this.tvWeekMarkContent1 = tvWeekMarkContent1;
    this.tvWeekNumber = tvWeekNumber;
    this.tvWeekNumber1 = tvWeekNumber1;
    this.tvWeekNumberContent = tvWeekNumberContent;
    this.tvWeekNumberContent1 = tvWeekNumberContent1;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes from the XML are not resolved against
   * any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies matching LayoutParams; attaching by hand below keeps bind
    // working on the right view.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that was
    // just not found. Example: if calendarView and ivUserHead resolve but tvDayNumber does not,
    // the third break fires with id == R.id.tvDayNumber and none of the later lookups run.
    missingId: {
      id = R.id.calendarView;
      // findChildViewById searches under rootView and returns null when nothing carries the id;
      // the result is cast to the declared variable type at assignment.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      AppCompatImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvDayNumber;
      MyTextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tvDayNumber1;
      MyTextView tvDayNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber1 == null) {
        break missingId;
      }

      id = R.id.tvDayNumberContent;
      MyTextView tvDayNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumberContent == null) {
        break missingId;
      }

      id = R.id.tvDayNumberContent1;
      MyTextView tvDayNumberContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumberContent1 == null) {
        break missingId;
      }

      id = R.id.tvDayTime;
      MyTextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tvFenTask;
      TextView tvFenTask = ViewBindings.findChildViewById(rootView, id);
      if (tvFenTask == null) {
        break missingId;
      }

      id = R.id.tvHomeToast;
      MyTextView tvHomeToast = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeToast == null) {
        break missingId;
      }

      id = R.id.tvPostTask;
      TextView tvPostTask = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTask == null) {
        break missingId;
      }

      id = R.id.tvWeekMark;
      MyTextView tvWeekMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMark == null) {
        break missingId;
      }

      id = R.id.tvWeekMark1;
      MyTextView tvWeekMark1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMark1 == null) {
        break missingId;
      }

      id = R.id.tvWeekMarkContent;
      MyTextView tvWeekMarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMarkContent == null) {
        break missingId;
      }

      id = R.id.tvWeekMarkContent1;
      MyTextView tvWeekMarkContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMarkContent1 == null) {
        break missingId;
      }

      id = R.id.tvWeekNumber;
      MyTextView tvWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNumber == null) {
        break missingId;
      }

      id = R.id.tvWeekNumber1;
      MyTextView tvWeekNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNumber1 == null) {
        break missingId;
      }

      id = R.id.tvWeekNumberContent;
      MyTextView tvWeekNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNumberContent == null) {
        break missingId;
      }

      id = R.id.tvWeekNumberContent1;
      MyTextView tvWeekNumberContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekNumberContent1 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast requires the layout's root
      // element to be a ScrollView, otherwise a ClassCastException is thrown here.
      return new FragmentCalendarBinding((ScrollView) rootView, calendarView, ivUserHead,
          tvDayNumber, tvDayNumber1, tvDayNumberContent, tvDayNumberContent1, tvDayTime, tvFenTask,
          tvHomeToast, tvPostTask, tvWeekMark, tvWeekMark1, tvWeekMarkContent, tvWeekMarkContent1,
          tvWeekNumber, tvWeekNumber1, tvWeekNumberContent, tvWeekNumberContent1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // <package>:id/tvDayNumber in the case above. The String may reuse the label's name because
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout lacking a required id at bind time, instead of later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
