/*
 * Binds the fragment_my layout to a LinearLayout root holding three image views, a nested
 * LinearLayout, a RecyclerView and two MyTextView fields. The inflate overloads produce the view
 * tree and delegate to bind. bind checks seven child ids in a fixed order, then passes every view
 * it found to the private constructor. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming that id, so no partially filled binding can exist.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myview.MyTextView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddMember;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Separate from rootView even though both are LinearLayout; bind finds this one by id beneath
   * the root.
   */
  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final MyTextView tvFlaId;

  @NonNull
  public final MyTextView tvUserName;

  /**
   * Looked up last in bind, so its id appears in the exception only when all six earlier views
   * were present.
   */
  @NonNull
  public final AppCompatImageView userHend;

  /**
   * Called only from bind once all seven lookups succeeded, which is what keeps every public field
   * non-null.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAddMember, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llBanner, @NonNull RecyclerView rvUserList,
      @NonNull MyTextView tvFlaId, @NonNull MyTextView tvUserName,
      @NonNull AppCompatImageView userHend) {
    this.rootView = rootView;
    this.ivAddMember = ivAddMember;
    this.ivShare = ivShare;
    this.llBanner = llBanner;
    this.rvUserList = rvUserList;
    this.tvFlaId = tvFlaId;
    this.tvUserName = tvUserName;
    this.userHend = userHend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no container influences the inflated root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which is what bind and
    // the optional addView below both need.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: with ivAddMember, ivShare and llBanner present but rvUserList absent, the fourth
    // check breaks out with id == R.id.rvUserList, and tvFlaId, tvUserName and userHend are never
    // searched.
    missingId: {
      id = R.id.ivAddMember;
      AppCompatImageView ivAddMember = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMember == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tvFlaId;
      MyTextView tvFlaId = ViewBindings.findChildViewById(rootView, id);
      if (tvFlaId == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MyTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userHend;
      AppCompatImageView userHend = ViewBindings.findChildViewById(rootView, id);
      if (userHend == null) {
        break missingId;
      }

      // The cast requires fragment_my's root element to be a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, ivAddMember, ivShare, llBanner,
          rvUserList, tvFlaId, tvUserName, userHend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
