package cn.torretia.newmymvpkotlin.activity;

import k8.Unit;

import t8.Function1;

import u8.Lambda;

/**
 * Boolean callback that ignores its value; used as a shared no-op instance.
 */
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
