/*
 * One-argument Kotlin callback that puts a received Bitmap into the itemHomeImage view of a tab
 * item binding.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.graphics.Bitmap;

import cn.torretia.newmymvpkotlin.databinding.ItemMainTabBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// 设置底部标签的图标
public final class TabIconSetter extends Lambda implements Function1 {
    public final ItemMainTabBinding binding;

    @Override
    public Object invoke(Object bitmap) {
        // The argument is cast to Bitmap, so any other type throws ClassCastException; Unit is
        // returned to satisfy the Kotlin function type.
        this.invoke((Bitmap)bitmap);
        return Unit.INSTANCE;
    }

    public final void invoke(Bitmap it) {
        this.binding.itemHomeImage.setImageBitmap(it);
    }

    public TabIconSetter(ItemMainTabBinding binding) {
        super(1);
        this.binding = binding;
    }
}
