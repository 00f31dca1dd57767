/*
 * Builds one RankingChildFragment per fixed title and wires them to the TabLayout and ViewPager2
 * through a TabViewPagerBinder. The binder gets a factory that inflates each tab's custom view and
 * a function that styles that view from its position and selected state. Paging by swipe is turned
 * off and every page is kept alive. The binder is detached when the view is destroyed.
 */
package app.task.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;

import app.tabs.TabViewPagerBinder;

import com.google.android.material.tabs.TabLayout;

import cn.torretia.newmymvpkotlin.databinding.FragmentRankingBinding;
import cn.torretia.newmymvpkotlin.databinding.TabRankingBinding;

import com.njwangshibang.szjw.R;

import common.util.BundleUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds three tabs, each a RankingChildFragment that receives its title as its argument.
 */
public final class RankingFragment extends BaseFragment<FragmentRankingBinding> {

    /**
     * The order fixes tab positions: index 2 is "未完成", which the child fragment treats specially.
     */
    public final List<String> tabTitles = CollectionsKt.listOf(new String[]{"今日", "本周", "未完成"});
    public final ArrayList<Fragment> tabFragments = new ArrayList<>();
    public TabViewPagerBinder<TabRankingBinding> tabBinder;

    @Override
    public void initView() {

        // Fragments are created in title order, so tabFragments index i matches tabTitles index i.
        for (String tab : tabTitles) {
            Fragment fragment = new RankingChildFragment();
            Bundle bundle = BundleUtils.bundleOf(tab);
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
        }

        FragmentActivity activity = requireActivity();
        tabBinder = new TabViewPagerBinder<TabRankingBinding>(
                // 上下文
                activity,
                // TabLayout实例
                getBinding().tabTab,
                // ViewPager2实例
                getBinding().viewPager,
                // ViewBinding工厂
                new Function0() {
                    @Override
                    public Object invoke() {
                        return TabRankingBinding.inflate(getLayoutInflater());
                    }
                },

                // ViewBinding和数据绑定
                new Function3() {
                    @Override
                    public Object invoke(Object viewObject, Object selectedObject, Object positionObject) {
                        View view = (View) viewObject;
                        boolean isSelected = (Boolean) selectedObject;
                        int position = ((Number) positionObject).intValue();

                        // bind looks up views inside the already inflated tab view instead of
                        // inflating a new one.
                        TabRankingBinding tabBinding = TabRankingBinding.bind(view);
                        tabBinding.tvTabName.setText(tabTitles.get(position));
                        // Resource 0 removes the background from unselected tabs, leaving the blue
                        // shape only on the selected one.
                        tabBinding.tvTabName.setBackgroundResource(isSelected ? R.drawable.shape_blue_ranking : 0);
                        tabBinding.tvTabName.setTextColor(ContextCompat.getColor(requireContext(),isSelected ?  R.color.white : R.color.huise1));

                        // Unit.INSTANCE is the Kotlin empty result that Function3 expects.
                        return Unit.INSTANCE;
                    }
                }
        );
        // Fragments and titles are passed in the same order, so tab i shows fragment i.
        tabBinder.attach(tabFragments, tabTitles);
        TabViewPagerBinder<TabRankingBinding> binder = tabBinder;
        // Scrollable mode keeps the tabs at their natural width instead of squeezing them to fit.
        if (binder != null) binder.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Pages can then be changed only through the tabs, not by swiping.
        getBinding().viewPager.setUserInputEnabled(false);
        // A limit equal to the page count keeps all pages created and alive, not only the visible
        // one.
        getBinding().viewPager.setOffscreenPageLimit(tabFragments.size());
    }

    @Override
    public void onDestroyView() {
        TabViewPagerBinder<TabRankingBinding> binder = tabBinder;
        // Detaching runs before the base class tears down the view, while the tab layout and pager
        // still exist.
        if (binder != null) binder.detach();
        super.onDestroyView();
    }
}
