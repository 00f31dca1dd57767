/*
 * Binds the tab_ranking layout, a LinearLayout root with one text child for the tab name. inflate
 * creates the tree and bind checks that the text view exists, so a returned binding always holds a
 * non-null tvTabName.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.njwangshibang.szjw.R;

import androidx.viewbinding.ViewBindings;

public final class TabRankingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTabName;

  private TabRankingBinding(LinearLayout rootView, TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabRankingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabRankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_ranking, parent, false);
    if (attachToParent) {
      // Runs only when attaching was requested; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabRankingBinding bind(View rootView) {
    int id;
    // With a single child the labeled block has one exit; the resource name of tvTabName is what
    // the exception reports if that view is missing.
    missingId: {
      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, R.id.tvTabName);
      if (tvTabName == null) {
        break missingId;
      }

      return new TabRankingBinding((LinearLayout) rootView, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
