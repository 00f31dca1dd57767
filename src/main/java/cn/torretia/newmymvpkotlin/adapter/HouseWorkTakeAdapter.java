/*
 * Binds TaskData items to cells showing a task name, an icon and a choose marker. Tapping the icon
 * passes the item and its position to the base adapter's sendOnClick without changing the item.
 * The marker is driven by the task's success value, not by its chosen flag.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.view.View;

import cn.torretia.newmymvpkotlin.data.publicdata.TaskData;
import cn.torretia.newmymvpkotlin.databinding.ItemSetupFamilyBinding;

import app.ui.list.BindingAdapter;

import java.util.List;

import app.ui.click.ItemClickListener;

import common.util.BundleUtils;

public final class HouseWorkTakeAdapter extends BindingAdapter<TaskData, ItemSetupFamilyBinding> {
    public HouseWorkTakeAdapter(List<TaskData> dataList, ItemClickListener<TaskData> itemDataOnClick) {
        super(dataList, itemDataOnClick);
    }

    private static void onItemClick(HouseWorkTakeAdapter houseWorkTakeAdapter, TaskData taskData, int position, View view) {
        houseWorkTakeAdapter.sendOnClick(view, position, taskData);
    }

    @Override
    public void setDataView(ItemSetupFamilyBinding binding, TaskData data, int position) {
        int visibility;
        binding.tvSetUpName.setText(data.getTaskName());
        // An empty task name hides the label; any other name shows it again.
        if (data.getTaskName().length() == 0) {
            binding.tvSetUpName.setVisibility(View.GONE);
        } else {
            binding.tvSetUpName.setVisibility(View.VISIBLE);
        }
        // Whatever this sets is overwritten a few lines below.
        binding.ivIsChoose.setVisibility(data.isChoose() ? View.VISIBLE : View.GONE);
        if (data.isSuccess() == 1) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // This replaces the visibility set from isChoose, so the marker ends up showing only when
        // isSuccess() returns 1; 0 or any other value hides it.
        binding.ivIsChoose.setVisibility(visibility);
        BundleUtils.loadImage(binding.ivItemImage, data.getIconUrl());
        // Unlike TakeAdapter, a tap here leaves the chosen flag and the marker as they are.
        binding.ivItemImage.setOnClickListener(view -> onItemClick(this, data, position, view));
    }
}
