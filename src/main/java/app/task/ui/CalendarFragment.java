/*
 * Runs the calendar tab. It shows the user's avatar, a calendar whose day listener writes a
 * readable heading and a zero-padded date key, and task stats for this week and last week.
 * initView wires the listener, fires it once for today, routes clicks, loads the stats and fetches
 * today's task data. loadStats sends the stats request and then fetches today's data again, and
 * both callbacks write into the binding. Stats calls are kept in familyDateLoader.requests so
 * onDestroyView can cancel them, and eventData reloads the stats for the last chosen date along
 * with the avatar.
 */
package app.task.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;
import calendar.CalendarDay;
import cn.torretia.newmymvpkotlin.activity.HouseworkActivity;
import cn.torretia.newmymvpkotlin.activity.PostTaskActivity;
import cn.torretia.newmymvpkotlin.adapter.CalendarAdapter;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyData;
import cn.torretia.newmymvpkotlin.data.publicdata.TaskStatsData;
import cn.torretia.newmymvpkotlin.data.publicdata.ToDayDate;
import cn.torretia.newmymvpkotlin.databinding.FragmentCalendarBinding;
import cn.torretia.newmymvpkotlin.dialog.CalendarDialog;
import cn.torretia.newmymvpkotlin.myview.CalendarView;
import app.config.FamilyDateLoader;
import app.config.ToastMessageConsumer;
import app.config.TaskDataHandler;
import repository.DataRepository;
import event.Event;
import retrofit2.Call;
import subscriber.ResultSubscriber;
import common.util.BundleUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarFragment extends BaseFragment<FragmentCalendarBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Padded key of the last day the calendar reported. It is null until the day listener first
     * runs, and while it is null loadStats sends no date field.
     */
    public String selectedDate;
    public final FamilyDateLoader familyDateLoader = new FamilyDateLoader();
    /**
     * Latest data from familyDateLoader. It is null until the first fetch returns, and while it is
     * null a tap on today opens no dialog.
     */
    public ToDayDate toDayData;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void initView() {
        AppCompatImageView ivUserHead = getBinding().ivUserHead;
        Intrinsics.checkNotNullExpressionValue(ivUserHead, "binding.ivUserHead");
        BundleUtils.loadImage(ivUserHead, AppClient.AppGlobals.getUserData().avatar);
        CalendarView calendarView = getBinding().calendarView;
        calendarView.setSetAdapter(false);


        // Runs for each day the calendar reports. It writes an unpadded heading, so month 3 and
        // day 5 give 3月5日, and stores the padded key in selectedDate; it does not call loadStats
        // itself.
        final class DayChangeListener extends Lambda implements Function1 {
            public DayChangeListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                CalendarDay it = (CalendarDay) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                TextView dayView = getBinding().tvDayTime;


                int year = it.year;
                int month = it.month;
                int day = it.day;
                StringBuilder dayText = new StringBuilder().append(year).append("年").append(month).append("月")
                    .append(day).append("日");
                dayView.setText(dayText.toString());


                // zero-padded yyyy-MM-dd key for the stats request
                StringBuilder dateKey = new StringBuilder().append(year).append('-').append(month < 10 ? "0" : "")
                    .append(month).append('-').append(day < 10 ? "0" : "").append(day);
                // Month 3 and day 5 give a key ending in -03-05, while month 11 and day 20 need no
                // padding and give -11-20.
                selectedDate = dateKey.toString();
                // tapping today opens the dialog with today's tasks
                if (Intrinsics.areEqual(new CalendarDay().toDate(), it.toDate())) {

                    // The dialog needs the fetched task list, so before the fetch returns, or when
                    // today has no tasks, a tap only updates the heading.
                    if (toDayData != null && toDayData.getTaskList() != null) {
                        Intrinsics.checkNotNull(toDayData);
                        if (!toDayData.getTaskList().isEmpty()) {
                            FragmentActivity activity = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            CalendarDialog dialog = new CalendarDialog(activity);
                            Intrinsics.checkNotNull(toDayData);
                            dialog.setToDayDate(toDayData).show();
                        }
                    }
                }
                return Unit.INSTANCE;

            }
        }
        calendarView.setToDayCall(new DayChangeListener());

        // Calling the registered callback with a fresh CalendarDay fills in the heading and
        // selectedDate before the first loadStats. With no callback set, selectedDate stays null
        // and the first request goes out without a date.
        Function1 toDayCallback = getBinding().calendarView.toDayCallback;
        if (toDayCallback != null) {
            toDayCallback.invoke(new CalendarDay());
        }

        // The avatar and the post-task label both go to onMyClick, which tells them apart by view
        // id; tvFenTask uses its own listener.
        View[] clickableViews = new View[2];
        AppCompatImageView userHead = getBinding().ivUserHead;
        Intrinsics.checkNotNullExpressionValue(userHead, "binding.ivUserHead");
        clickableViews[0] = userHead;
        TextView tvPostTask = getBinding().tvPostTask;
        Intrinsics.checkNotNullExpressionValue(tvPostTask, "binding.tvPostTask");
        clickableViews[1] = tvPostTask;
        for (int i = 0; i < 2; i++) {
            clickableViews[i].setOnClickListener(this);
        }
        getBinding().tvFenTask.setOnClickListener(new OpenTasksClickListener());

        loadStats(selectedDate);


        // Stores today's data where the day listener and CalendarAdapter's companion can read it,
        // then refreshes the calendar view.
        final class ToDayDataCallback extends Lambda implements Function1 {
            public ToDayDataCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ToDayDate it = (ToDayDate) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                toDayData = it;
                CalendarAdapter.Companion.setToDayDate(it);
                getBinding().calendarView.refresh();
                return Unit.INSTANCE;

            }
        }
        familyDateLoader.fetchTodayDate(new ToDayDataCallback());
    }

    /**
     * Requests the member's task stats, for date when it is given, and then fetches today's data
     * again. familyData must already be set or checkNotNull throws, and familyMemberId must parse
     * as a long or parseLong throws.
     */
    public final void loadStats(String date) {

        final class WeekStatsCallback extends Lambda implements Function1 {
            public WeekStatsCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                TaskStatsData it = (TaskStatsData) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The first three views show this week's completed count, task count and score,
                // and the views ending in 1 show the same three for last week.
                getBinding().tvDayNumber.setText(String.valueOf(it.getWeek().getSuccessCnt()));
                getBinding().tvWeekNumber.setText(String.valueOf(it.getWeek().getTaskCnt()));
                getBinding().tvWeekMark.setText(String.valueOf(it.getWeek().getSuccessScore()));
                getBinding().tvDayNumber1.setText(String.valueOf(it.getLastWeek().getSuccessCnt()));
                getBinding().tvWeekNumber1.setText(String.valueOf(it.getLastWeek().getTaskCnt()));
                getBinding().tvWeekMark1.setText(String.valueOf(it.getLastWeek().getSuccessScore()));
                return Unit.INSTANCE;

            }
        }
        WeekStatsCallback weekStatsCallback = new WeekStatsCallback();
        FamilyDateLoader loader = familyDateLoader;
        HashMap map = BundleUtils.newParams(1);
        FamilyData familyData = BundleUtils.familyData;
        Intrinsics.checkNotNull(familyData);
        map.put("familyId", familyData.getFamilyId());
        map.put("familyMemberId", Long.parseLong(BundleUtils.familyMemberId));
        // A null date leaves the key out of the body entirely rather than sending it empty.
        if (date != null) {
            map.put("date", date);
        }
        Call call = DataRepository.getApi().getTaskStats(BundleUtils.toRequestBody(map));
        // The call is added to the list before enqueue so onDestroyView can cancel it while it is
        // still in flight.
        loader.requests.add(call);
        call.enqueue(new ResultSubscriber<>(new TaskDataHandler(weekStatsCallback), ToastMessageConsumer.instance));

        final class ToDayDataCallback extends Lambda implements Function1 {
            public ToDayDataCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ToDayDate it = (ToDayDate) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                toDayData = it;
                CalendarAdapter.Companion.setToDayDate(it);
                getBinding().calendarView.refresh();
                return Unit.INSTANCE;

            }
        }
        loader.fetchTodayDate(new ToDayDataCallback());
    }

    @Override
    public final void eventData(Event data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Uses the last chosen date so a refresh keeps the day being viewed. AddCustomTaskCallback
        // posts an event tagged with this class's name after a custom task is added.
        loadStats(selectedDate);
        AppCompatImageView ivUserHead = getBinding().ivUserHead;
        Intrinsics.checkNotNullExpressionValue(ivUserHead, "binding.ivUserHead");
        BundleUtils.loadImage(ivUserHead, AppClient.AppGlobals.getUserData().avatar);
    }

    @Override
    public final void onDestroyView() {
        // Cancels each call recorded by loadStats, then empties the list so cancelled calls are
        // not carried over to a later view.
        ArrayList requests = familyDateLoader.requests;
        for (Call call : (ArrayList<Call>) requests) {
            call.cancel();
        }
        requests.clear();
        super.onDestroyView();
    }

    @Override
    public final void onMyClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intent intent;
        // Only the avatar is matched by id. Any other view routed here, which from initView can
        // only be tvPostTask, opens PostTaskActivity.
        if (v.getId() == getBinding().ivUserHead.getId()) {
            intent = new Intent(AppClient.AppGlobals.getAppContext(), HouseworkActivity.class);
        } else {
            intent = new Intent(AppClient.AppGlobals.getAppContext(), PostTaskActivity.class);
        }
        // Required because the start comes from the application context rather than an Activity,
        // and Android rejects such a start without FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppClient.AppGlobals.getAppContext().startActivity(intent);
    }
}
