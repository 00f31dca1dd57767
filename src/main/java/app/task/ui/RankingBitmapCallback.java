/*
 * Receives one loaded avatar for one member of a RankingChildFragment ranking and adds it, with
 * that member's score, to the fragment's avatars and scores lists. When the avatar count equals
 * the member count, it replaces whatever llAddView holds with a new RankingChartView filled from
 * those two lists and sets the chart's top value from the highest score.
 */
package app.task.ui;

import android.content.Context;
import android.graphics.Bitmap;

import cn.torretia.newmymvpkotlin.data.publicdata.MemberStatData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import widget.RankingChartView;

public final class RankingBitmapCallback extends Lambda implements Function1 {
    public final RankingChildFragment fragment;
    public final MemberStatData member;

    public RankingBitmapCallback(RankingChildFragment fragment, MemberStatData member) {
        super(1);
        this.fragment = fragment;
        this.member = member;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap it = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        RankingChildFragment owner = fragment;
        // A detached fragment has no context to build the chart with, so the avatar is discarded.
        if (owner.getActivity() == null) {
            return Unit.INSTANCE;
        }
        // An avatar started by an earlier load of the page is dropped: that load's lists are gone.
        if (owner.memberDataList.stream().noneMatch(m -> m == member)) {
            return Unit.INSTANCE;
        }
        ArrayList bitmaps = owner.avatars;
        bitmaps.add(it);
        ArrayList numbers = owner.scores;
        boolean isToday = Intrinsics.areEqual(owner.tabTitle, "今日");
        // The 今日 tab ranks by day score and any other tabTitle by week score. Avatar and score are
        // added together so their indexes stay paired, in arrival order rather than member order.
        numbers.add(Integer.valueOf(isToday ? member.getDaySuccessScore() : member.getWeekSuccessScore()));
        // draw the chart once every member's avatar has loaded
        if (bitmaps.size() == owner.memberDataList.size()) {
            owner.getBinding().llAddView.removeAllViews();
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            RankingChartView chartView = new RankingChartView(context);
            owner.getBinding().llAddView.addView(chartView);
            Intrinsics.checkNotNullParameter(bitmaps, "bitmapList");
            Intrinsics.checkNotNullParameter(numbers, "numberList");
            ArrayList chartBitmaps = chartView.bitmaps;
            chartBitmaps.clear();
            chartBitmaps.addAll(bitmaps);
            ArrayList chartNumbers = chartView.numbers;
            chartNumbers.clear();
            chartNumbers.addAll(numbers);
            // Starting at -1 lets any score of 0 or more become the maximum; scores 5, 12 and 8
            // give 12.
            chartView.maxValue = -1;
            Iterator<Number> iterator = numbers.iterator();
            while (iterator.hasNext()) {
                int intValue = iterator.next().intValue();
                if (intValue > chartView.maxValue) {
                    chartView.maxValue = intValue;
                }
            }
            chartView.onMeasure(chartView.width, chartView.height);
            chartView.invalidate();
        }
        return Unit.INSTANCE;
    }
}
