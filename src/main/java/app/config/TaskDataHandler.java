package app.config;

import cn.torretia.newmymvpkotlin.data.publicdata.TaskStatsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a TaskStatsData consumer to an untyped Function1.
 */
public final class TaskDataHandler extends Lambda implements Function1 {

    public final Function1<TaskStatsData, Unit> handler;

    public TaskDataHandler(Function1<TaskStatsData, Unit> consumer) {
        super(1);
        handler = consumer;
    }

    @Override
    public final Object invoke(Object value) {
        // Rejects a null value before handing it on; the consumer always receives a non-null
        // TaskStatsData.
        TaskStatsData stats = (TaskStatsData) value;
        Intrinsics.checkNotNullParameter(stats, "it");
        handler.invoke(stats);
        return Unit.INSTANCE;
    }
}
