package app.tabs;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Strategy handed to the mediator; it keeps a reference back to the binder that created it.
 */
public final class ConfigureTabBridge implements TabLayoutMediator.TabConfigurationStrategy {

    public final TabViewPagerBinder binder;

    public ConfigureTabBridge(TabViewPagerBinder binder) {
        this.binder = binder;
    }

    /**
     * Each tab gets a fresh custom view from the binder's factory, configured as selected when it
     * is the pager's current page.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ViewBinding binding = (ViewBinding) binder.bindingFactory.invoke();
        tab.setCustomView(binding.getRoot());
        binder.tabConfigurer.invoke(binding.getRoot(), position == binder.viewPager.getCurrentItem(), position);
    }

}
