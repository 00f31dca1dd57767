/*
 * Kotlin one-argument lambda that receives a list of tasks, appends them to the activity's
 * assignLists and then refreshes the activity's task list; the Object overload casts its argument
 * to List and returns Unit.
 */
package app.click;

import cn.torretia.newmymvpkotlin.activity.HouseworkActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HouseworkTasksCallback extends Lambda implements Function1 {
    public final HouseworkActivity activity;

    public HouseworkTasksCallback(HouseworkActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void invoke(List it) {
        // A null list fails here before assignLists is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.assignLists.addAll(it);
        HouseworkActivity.refreshTaskList(this.activity);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((List) value);
        return Unit.INSTANCE;
    }
}
