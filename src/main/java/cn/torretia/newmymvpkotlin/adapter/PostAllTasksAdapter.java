/*
 * Binds HomeTaskData items to cells with a name, an icon and a choose marker. Tapping the icon
 * flips the item's own chosen flag and updates the marker right away, then reports the click.
 * Because setDataView reads the flag back, the selection survives rebinding and scrolling, and any
 * number of items can be chosen at once.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.view.View;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.databinding.ItemSetupFamilyBinding;

import app.ui.list.BindingAdapter;

import java.util.List;

import app.ui.click.ItemClickListener;

import common.util.BundleUtils;

public final class PostAllTasksAdapter extends BindingAdapter<HomeTaskData, ItemSetupFamilyBinding> {
    public PostAllTasksAdapter(List<HomeTaskData> dataList, ItemClickListener<HomeTaskData> itemDataOnClick) {
        super(dataList, itemDataOnClick);
    }

    // Toggles the chosen state of the task and its marker
    private static void onItemClick(HomeTaskData homeTaskData, ItemSetupFamilyBinding itemSetupFamilyBinding, PostAllTasksAdapter postAllTasksAdapter, int position, View view) {
        // The flag is flipped before the click is reported, so the listener receives the item in
        // its new state; two taps bring it back to where it began.
        homeTaskData.setChoose(!homeTaskData.isChoose());
        itemSetupFamilyBinding.ivIsChoose.setVisibility(homeTaskData.isChoose() ? View.VISIBLE : View.GONE);
        postAllTasksAdapter.sendOnClick(view, position, homeTaskData);
    }

    @Override
    public void setDataView(ItemSetupFamilyBinding binding, HomeTaskData data, int position) {
        binding.tvSetUpName.setText(data.getTaskName());
        // An empty name hides the label; any other name shows it again.
        if (data.getTaskName().length() == 0) {
            binding.tvSetUpName.setVisibility(View.GONE);
        } else {
            binding.tvSetUpName.setVisibility(View.VISIBLE);
        }
        binding.ivIsChoose.setVisibility(data.isChoose() ? View.VISIBLE : View.GONE);
        BundleUtils.loadImage(binding.ivItemImage, data.getIconUrl());
        // The binding passed in at this bind is captured, so the tap updates the marker of the row
        // currently showing this item.
        binding.ivItemImage.setOnClickListener(view -> onItemClick(data, binding, this, position, view));
    }
}
