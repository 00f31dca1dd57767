/*
 * Shows rows that pair a title from the base list with an image resource id taken at the same
 * position from a second list. Tapping anywhere on a row sends its title and position through
 * sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.view.View;

import cn.torretia.newmymvpkotlin.databinding.ItemMyBinding;

import app.ui.list.BindingAdapter;

import java.util.List;

import app.ui.click.ItemClickListener;

public final class MyAdapter extends BindingAdapter<String, ItemMyBinding> {
    private final List<Integer> dataListInt;

    private static void onItemClick(MyAdapter myAdapter, String title, int position, View view) {
        myAdapter.sendOnClick(view, position, title);
    }

    public MyAdapter(List<Integer> dataListInt, List<String> dataList, ItemClickListener<String> itemDataOnClick) {
        super(dataList, itemDataOnClick);
        this.dataListInt = dataListInt;
    }

    @Override
    public void setDataView(ItemMyBinding binding, String data, int position) {
        // dataListInt must be at least as long as the title list, or get(position) throws
        // IndexOutOfBoundsException for the extra rows.
        binding.ivItemHead.setImageResource(this.dataListInt.get(position).intValue());
        binding.tvItemTitle.setText(data);
        binding.getRoot().setOnClickListener(view -> onItemClick(this, data, position, view));
    }
}
