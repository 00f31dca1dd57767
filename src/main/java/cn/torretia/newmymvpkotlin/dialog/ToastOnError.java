/*
 * Shared error callback that shows a request's error message as a toast. TasksChooseDialog reuses
 * its single INSTANCE for every task-list load failure.
 */
package cn.torretia.newmymvpkotlin.dialog;

import kotlin.Unit;

import repository.DataRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ToastOnError extends Lambda implements Function1 {
    public static final ToastOnError INSTANCE = new ToastOnError();

    public ToastOnError() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // Casts the argument to String, so the caller must pass the message as a String.
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        DataRepository.showToast(it);
    }
}
