/*
 * Callback for a tap on a list item, with its position and data.
 */
package app.ui.click;

import android.view.View;

public interface ItemClickListener<D> {
    void onItemClick(View view, int position, D data);
}
