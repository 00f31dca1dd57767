/*
 * Binds TaskData items to cells with a name, an icon and a choose marker. Tapping the icon toggles
 * the item's chosen flag and the marker together, then reports the item and its position. The flag
 * lives on the data object, so each bind restores the marker from it and several tasks can stay
 * chosen at once.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.view.View;

import cn.torretia.newmymvpkotlin.data.publicdata.TaskData;
import cn.torretia.newmymvpkotlin.databinding.ItemSetupFamilyBinding;

import app.ui.list.BindingAdapter;

import java.util.List;

import app.ui.click.ItemClickListener;

import common.util.BundleUtils;

public final class TakeAdapter extends BindingAdapter<TaskData, ItemSetupFamilyBinding> {
    public TakeAdapter(List<TaskData> dataList, ItemClickListener<TaskData> itemDataOnClick) {
        super(dataList, itemDataOnClick);
    }

    // Toggles the chosen state of the task and its marker
    private static void onItemClick(TaskData taskData, ItemSetupFamilyBinding itemSetupFamilyBinding, TakeAdapter takeAdapter, int position, View view) {
        // Flipping first means the listener gets the item with its updated flag. For example, an
        // unchosen task becomes chosen, and the marker turns visible.
        taskData.setChoose(!taskData.isChoose());
        itemSetupFamilyBinding.ivIsChoose.setVisibility(taskData.isChoose() ? View.VISIBLE : View.GONE);
        takeAdapter.sendOnClick(view, position, taskData);
    }

    @Override
    public void setDataView(ItemSetupFamilyBinding binding, TaskData data, int position) {
        binding.tvSetUpName.setText(data.getTaskName());
        // An empty name hides the label; any other name shows it again.
        if (data.getTaskName().length() == 0) {
            binding.tvSetUpName.setVisibility(View.GONE);
        } else {
            binding.tvSetUpName.setVisibility(View.VISIBLE);
        }
        // Set on every bind in both directions, so a recycled row never keeps a marker that
        // belonged to a different task.
        binding.ivIsChoose.setVisibility(data.isChoose() ? View.VISIBLE : View.GONE);
        BundleUtils.loadImage(binding.ivItemImage, data.getIconUrl());
        binding.ivItemImage.setOnClickListener(view -> onItemClick(data, binding, this, position, view));
    }
}
