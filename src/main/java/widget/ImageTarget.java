/*
 * Glide target that hands the loaded resource to whichever of its two receivers was given; each
 * constructor sets exactly one of them.
 */
package widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import callback.DataCall;
import kotlin.jvm.functions.Function1;

/**
 * Glide target that hands the loaded image to a function or a DataCall.
 */
public final class ImageTarget<T> extends CustomTarget<T> {
    private final Function1<? super T, ?> function;
    private final DataCall<? super T> call;

    public ImageTarget(Function1<? super T, ?> function) {
        this.function = function;
        this.call = null;
    }

    public ImageTarget(DataCall<? super T> call) {
        this.function = null;
        this.call = call;
    }

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        // The function is used when set; otherwise call must be non-null.
        if (function != null) function.invoke(resource);
        else call.onData(resource);
    }

    /**
     * Nothing keeps the resource, so there is nothing to release when Glide clears it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
