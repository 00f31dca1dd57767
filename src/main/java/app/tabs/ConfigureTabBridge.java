package app.tabs;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Strategy handed to the mediator; it keeps a reference back to the binder that created it.
 */
public final class ConfigureTabBridge implements TabLayoutMediator.TabConfigurationStrategy {

    public final TabViewPagerBinder binder;

    public ConfigureTabBridge(TabViewPagerBinder binder) {
        this.binder = binder;
    }

}
