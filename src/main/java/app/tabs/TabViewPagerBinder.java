package app.tabs;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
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
    public final Function0<V> adapter;
    public final Function3<View, Boolean, Integer, Unit> tabConfigurer;
    public TabLayoutMediator mediator;

    public final ViewPager2.OnPageChangeCallback pageChangeCallback;


    /**
     * The adapter and configurer are stored with their wildcard types cast away, so callers may
     * pass functions typed on subtypes.
     */
    public TabViewPagerBinder(FragmentActivity activity, TabLayout tabLayout, ViewPager2 viewPager, Function0<? extends V> adapter, Function3<? super View, ? super Boolean, ? super Integer, Unit> tabConfigurer) {
        this.activity = activity;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.adapter = (Function0<V>) adapter;
        this.tabConfigurer = (Function3<View, Boolean, Integer, Unit>) tabConfigurer;
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void a() {
            }

            @Override
            public final void c() {
            }

            // Selecting a tab jumps the pager without animation first, then sets the current item
            // again so listeners see the final position.
            @Override
            public final void b(TabLayout.Tab tab) {
                TabViewPagerBinder.this.viewPager.b(tab.position, false);
                TabViewPagerBinder.this.viewPager.setCurrentItem(tab.position);
            }
        });
        // Tells every tab's custom view whether it belongs to the newly selected page
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // Every tab with a custom view is reconfigured on each page selection; tabs without
            // one are skipped.
            @Override
            public final void c(int i) {
                int tabCount = TabViewPagerBinder.this.tabLayout.getTabCount();
                for (int i2 = 0; i2 < tabCount; i2++) {
                    TabLayout.Tab tab = TabViewPagerBinder.this.tabLayout.getTabAt(i2);
                    if (tab != null) {
                        View view = tab.customView;
                        if (view != null) {
                            // The flag is true only for the tab whose position equals the selected
                            // page; the index passed is the loop index.
                            TabViewPagerBinder.this.tabConfigurer.invoke(view, Boolean.valueOf(i == tab.position), Integer.valueOf(i2));
                        }
                    }
                }
            }
        };
    }

    /**
     * Must only run after attach has set the mediator, otherwise the first dereference fails.
     */
    public final void detach() {
        TabLayoutMediator mediator2 = this.mediator;
        RecyclerView.Adapter adapter2 = mediator2.adapter;
        // The observer is unregistered only when an adapter was recorded at attach time.
        if (adapter2 != null) {
            adapter2.unregisterAdapterDataObserver(mediator2.pagerAdapterObserver);
            mediator2.pagerAdapterObserver = null;
        }
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabListener = mediator2.onTabSelectedListener;
        mediator2.tabLayout.selectedListeners.remove(tabListener);
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageCallback = mediator2.onPageChangeCallback;
        mediator2.viewPager.c.mCallbacks.remove(pageCallback);
        mediator2.onTabSelectedListener = null;
        mediator2.onPageChangeCallback = null;
        mediator2.adapter = null;
        // Clearing attached lets a later attach build a fresh mediator without the
        // already-attached exception.
        mediator2.attached = false;
        // Our own page callback is removed last so tabs stop receiving selection updates.
        this.viewPager.c.mCallbacks.remove(this.pageChangeCallback);
    }

    /**
     * Fragments and titles must have the same size; a mismatch leaves the tabs and pager
     * untouched.
     */
    public final void attach(ArrayList fragments, List titles) {
        if (fragments.size() != titles.size()) {
            return;
        }
        // A zero-height indicator and a ripple in the nocolor resource let custom views show
        // selection on their own.
        this.tabLayout.setSelectedTabIndicatorHeight(0);
        TabLayout tabLayout = this.tabLayout;
        Object obj = u.a_2.a;
        tabLayout.setTabRippleColor(ColorStateList.valueOf(u.a_2.d_2.a(this.activity, R.color.nocolor)));
        // A value of -1 leaves the pager's default offscreen behaviour in place.
        this.viewPager.setOffscreenPageLimit(-1);
        this.viewPager.setAdapter(new TabPagerAdapter(fragments, this.activity.getSupportFragmentManager(), this.activity.getLifecycle()));
        // Registered before the mediator so our callback runs ahead of the mediator's own page
        // callback.
        this.viewPager.c.mCallbacks.add(this.pageChangeCallback);
        this.mediator = new TabLayoutMediator(this.tabLayout, this.viewPager, new ConfigureTabBridge(this));
        TabLayoutMediator mediator2 = this.mediator;
        if (mediator2.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        } else {
            // The adapter must already be set on the pager, which the line above guarantees.
            mediator2.adapter = this.viewPager.getAdapter();
            if (mediator2.adapter != null) {
                mediator2.attached = true;
                TabLayoutMediator.TabLayoutOnPageChangeCallback pageCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(mediator2.tabLayout);
                mediator2.onPageChangeCallback = pageCallback;
                mediator2.viewPager.c.mCallbacks.add(pageCallback);
                TabLayoutMediator.ViewPagerOnTabSelectedListener tabListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(mediator2.viewPager, false);
                mediator2.onTabSelectedListener = tabListener;
                TabLayout tabLayout2 = mediator2.tabLayout;
                // The listener is added only if absent, so repeated attaches do not stack
                // duplicates.
                if (!tabLayout2.selectedListeners.contains(tabListener)) {
                    tabLayout2.selectedListeners.add(tabListener);
                }
                TabLayoutMediator.PagerAdapterObserver observer = mediator2.new PagerAdapterObserver();
                mediator2.pagerAdapterObserver = observer;
                mediator2.adapter.registerAdapterDataObserver(observer);
                // Builds the tabs from the adapter, then the indicator is snapped to the current
                // page.
                mediator2.a();
                this.tabLayout.setScrollPosition(this.viewPager.getCurrentItem(), 0, true, true);
                return;
            }
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
    }
}
