/*
 * Links a TabLayout to a ViewPager2 of fragments. Each tab gets a custom view from a view-binding
 * factory, and a caller-supplied configurer restyles those views whenever the selected page
 * changes. The constructor adds a tab listener that moves the pager. attach installs the adapter,
 * the page callback and a TabLayoutMediator, and detach removes the mediator and the callback.
 * detach relies on the mediator that attach creates.
 */
package app.tabs;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.njwangshibang.szjw.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TabViewPagerBinder<V extends ViewBinding> {

    public final FragmentActivity activity;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final Function0<V> bindingFactory;
    public final Function3<View, Boolean, Integer, Unit> tabConfigurer;
    /**
     * Stays null until attach succeeds; detach dereferences it.
     */
    public TabLayoutMediator mediator;

    public final ViewPager2.OnPageChangeCallback pageChangeCallback;


    /**
     * The binding factory and configurer are stored with their wildcard types cast away, so callers may
     * pass functions typed on subtypes.
     */
    public TabViewPagerBinder(FragmentActivity activity, TabLayout tabLayout, ViewPager2 viewPager, Function0<? extends V> bindingFactory, Function3<? super View, ? super Boolean, ? super Integer, Unit> tabConfigurer) {
        this.activity = activity;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bindingFactory = (Function0<V>) bindingFactory;
        this.tabConfigurer = (Function3<View, Boolean, Integer, Unit>) tabConfigurer;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // The first call moves straight to the tab's page without animation, and the
                // second repeats the move using the default smooth scroll.
                TabViewPagerBinder.this.viewPager.setCurrentItem(tab.getPosition(), false);
                TabViewPagerBinder.this.viewPager.setCurrentItem(tab.getPosition());
            }
        });
        // Tells every tab's custom view whether it belongs to the newly selected page
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                int tabCount = TabViewPagerBinder.this.tabLayout.getTabCount();
                // Every tab is reconfigured, so selecting page 2 of 4 calls the configurer with
                // false, false, true, false.
                for (int index = 0; index < tabCount; index++) {
                    TabLayout.Tab tab = TabViewPagerBinder.this.tabLayout.getTabAt(index);
                    if (tab != null) {
                        View view = tab.getCustomView();
                        if (view != null) {
                            TabViewPagerBinder.this.tabConfigurer.invoke(view, Boolean.valueOf(position == tab.getPosition()), Integer.valueOf(index));
                        }
                    }
                }
            }
        };
    }

    public final void detach() {
        // After this the configurer no longer runs on page changes. A later attach builds a new
        // adapter and mediator.
        this.mediator.detach();
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
    }

    public final void attach(ArrayList fragments, List titles) {
        // Titles are only compared by size. On a mismatch nothing is installed and the mediator
        // stays null.
        if (fragments.size() != titles.size()) {
            return;
        }
        // Hiding the indicator and using a ripple color from a resource leaves the look of the
        // selected tab to the custom views.
        this.tabLayout.setSelectedTabIndicatorHeight(0);
        this.tabLayout.setTabRippleColor(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.nocolor)));
        this.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        this.viewPager.setAdapter(new TabPagerAdapter(fragments, this.activity.getSupportFragmentManager(), this.activity.getLifecycle()));
        this.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
        // ConfigureTabBridge builds each tab's custom view when the mediator fills in the tabs.
        this.mediator = new TabLayoutMediator(this.tabLayout, this.viewPager, new ConfigureTabBridge(this));
        this.mediator.attach();
        // Scrolls the tab strip to the current page's tab, with both the selected-text and
        // indicator update flags set.
        this.tabLayout.setScrollPosition(this.viewPager.getCurrentItem(), 0, true, true);
    }
}
