/*
 * Shows a plain list of titles in which a tap anywhere on a row sends the title and its position
 * through sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.view.View;

import cn.torretia.newmymvpkotlin.databinding.ItemSetBinding;

import app.ui.list.BindingAdapter;

import java.util.List;

import widget.ItemClickCallback;

public final class SetAdapter extends BindingAdapter<String, ItemSetBinding> {
    private static void onItemClick(SetAdapter setAdapter, String title, int position, View view) {
        setAdapter.sendOnClick(view, position, title);
    }

    public SetAdapter(List<String> dataList, ItemClickCallback<String> itemDataOnClickCustom) {
        // Takes an ItemClickCallback rather than ItemClickListener, unlike the other adapters.
        super(dataList, itemDataOnClickCustom);
    }

    @Override
    public void setDataView(ItemSetBinding binding, String data, int position) {
        binding.tvItemTitle.setText(data);
        // The listener is set again on every bind, so a recycled row always reports the title and
        // position of the item it now shows.
        binding.getRoot().setOnClickListener(view -> onItemClick(this, data, position, view));
    }
}
