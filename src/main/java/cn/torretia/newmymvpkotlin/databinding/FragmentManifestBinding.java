/*
 * Binds the fragment_manifest layout to a ConstraintLayout root with two image views, a
 * LinearLayout and a RecyclerView. inflate builds the tree from the layout and passes it to bind.
 * bind resolves the four children by id in declaration order and only then constructs the binding;
 * the first child not found aborts with a NullPointerException that carries that id's resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentManifestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final LinearLayout llBanner;

  /**
   * Only the RecyclerView widget itself is bound here; bind sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvWorkList;

  /**
   * Private, so bind is the only way to get an instance, and each argument has passed its null
   * check before arriving here.
   */
  private FragmentManifestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull LinearLayout llBanner, @NonNull RecyclerView rvWorkList) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llBanner = llBanner;
    this.rvWorkList = rvWorkList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManifestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManifestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams at this step; the attach that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manifest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManifestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if ivDelete is found but ivEdit is not, the block is left with id == R.id.ivEdit
    // and the llBanner and rvWorkList lookups are skipped.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.rvWorkList;
      RecyclerView rvWorkList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkList == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // throws a ClassCastException here.
      return new FragmentManifestBinding((ConstraintLayout) rootView, ivDelete, ivEdit, llBanner,
          rvWorkList);
    }
    // Converts the int id into a readable package:id/name string so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
