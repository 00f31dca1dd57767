/*
 * Adapts a Kotlin three-argument function to ItemClickListener, passing the view, position and
 * item straight through.
 */
package widget;

import android.view.View;

import app.ui.click.ItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemClickCallback<D> implements ItemClickListener<D> {
    private final Function3<? super View, ? super Integer, ? super D, Unit> function;

    public ItemClickCallback(Function3<? super View, ? super Integer, ? super D, Unit> function) {
        this.function = function;
    }

    @Override
    public void onItemClick(View view, int position, D data) {
        // The int position is boxed to Integer for the function call.
        function.invoke(view, position, data);
    }
}
