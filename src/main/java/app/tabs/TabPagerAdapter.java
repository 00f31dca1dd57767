/*
 * Gives ViewPager2 a fixed list of fragments that already exist: the page count is the list size,
 * and each position returns the fragment at that index.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public TabPagerAdapter(ArrayList fragments, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // The caller's list is kept by reference, not copied.
        this.fragments = fragments;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return this.fragments.get(position);
    }
}
