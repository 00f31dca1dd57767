/*
 * Kotlin one-argument function that unboxes a Boolean, ignores it and returns Unit; the shared
 * instance serves as a do-nothing boolean callback.
 */
package cn.torretia.newmymvpkotlin.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BooleanCallback extends Lambda implements Function1 {
    public final static BooleanCallback instance = new BooleanCallback();

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public BooleanCallback() {
        super(1);
    }

    public final void invoke(boolean data) {
    }
}
