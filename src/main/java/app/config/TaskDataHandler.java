package app.config;

import cn.torretia.newmymvpkotlin.data.publicdata.TaskData2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a TaskData2 consumer to an untyped Function1.
 */
public final class TaskDataHandler extends Lambda implements Function1 {

    public final Function1<TaskData2, Unit> handler;

    public TaskDataHandler(Function1<TaskData2, Unit> consumer) {
        super(1);
        handler = consumer;
    }

    @Override
    public final Object invoke(Object value) {
        // Rejects a null value before handing it on; the consumer always receives a non-null
        // TaskData2.
        TaskData2 t = (TaskData2) value;
        Intrinsics.checkNotNullParameter(t, "it");
        handler.invoke(t);
        return Unit.INSTANCE;
    }
}
