package cn.torretia.newmymvpkotlin.adapter;

import android.view.View;

import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData;
import cn.torretia.newmymvpkotlin.databinding.ItemHeadBinding;

import app.ui.list.BindingAdapter;

import java.util.List;

import app.ui.click.ItemClickListener;

import common.util.BundleUtils;

public final class HeadAdapter extends BindingAdapter<PublicResourceData, ItemHeadBinding> {

    /**
     * Holds the choose marker of the last clicked item so only one marker is visible at a time.
     */
    private View chosenMarker;
    /**
     * The item last clicked; its row shows the marker whenever it is bound.
     */
    private PublicResourceData chosen;

    public HeadAdapter(List<PublicResourceData> dataList, ItemClickListener<PublicResourceData> itemDataOnClick) {
        super(dataList, itemDataOnClick);
    }

    // Moves the choose marker from the previously clicked item to this one
    private static void onHeadClick(HeadAdapter headAdapter, ItemHeadBinding binding, PublicResourceData data, int position, View view) {
        // Hiding the previous marker before showing the new one keeps a single selection; clicking
        // the same item twice leaves it shown.
        View previousView = headAdapter.chosenMarker;
        if (previousView != null) {
            previousView.setVisibility(View.GONE);
        }
        // Stores the bound view; binding the chosen item again moves it to that row.
        headAdapter.chosenMarker = binding.ivIsChoose;
        headAdapter.chosen = data;
        View chooseView = binding.ivIsChoose;
        if (chooseView != null) {
            chooseView.setVisibility(View.VISIBLE);
        }
        headAdapter.sendOnClick(view, position, data);
    }

    @Override
    public void setDataView(ItemHeadBinding binding, PublicResourceData data, int position) {
        BundleUtils.loadImage(binding.ivItemHead, data.getUrl());
        binding.ivIsChoose.setVisibility(data == this.chosen ? View.VISIBLE : View.GONE);
        if (data == this.chosen) {
            this.chosenMarker = binding.ivIsChoose;
        }
        // The click goes on the head image, not the whole row.
        binding.ivItemHead.setOnClickListener(view -> onHeadClick(this, binding, data, position, view));
    }
}
