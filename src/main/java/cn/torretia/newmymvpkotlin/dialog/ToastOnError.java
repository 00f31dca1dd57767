package cn.torretia.newmymvpkotlin.dialog;

import k8.Unit;

import t2.DataRepository;

import t8.Function1;

import u8.Lambda;

/**
 * Error callback that shows the failure message as a toast.
 */
final class ToastOnError extends Lambda implements Function1 {
    public static final ToastOnError INSTANCE = new ToastOnError();

    public ToastOnError() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        DataRepository.showToast(it);
    }
}
