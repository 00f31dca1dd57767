package cn.torretia.newmymvpkotlin.adapter;

import android.view.View;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberList;
import cn.torretia.newmymvpkotlin.databinding.ItemHeadBinding;

import app.ui.list.BindingAdapter;

import java.util.List;
import java.util.Objects;

import app.ui.click.ItemClickListener;

import common.util.BundleUtils;

/**
 * Shows member avatars with a single-choice marker, starting on the signed-in user.
 */
public final class RoleAdapter extends BindingAdapter<MemberList, ItemHeadBinding> {

    /**
     * Last marker shown, either by a click or by binding the signed-in user's row.
     */
    private View chosenMarker;
    /**
     * The member last clicked; until a click, the signed-in user's own member is the chosen one.
     */
    private MemberList chosen;

    public RoleAdapter(List<MemberList> dataList, ItemClickListener<MemberList> itemDataOnClick) {
        super(dataList, itemDataOnClick);
    }

    // Moves the choose marker from the previously clicked member to this one
    private static void onHeadClick(RoleAdapter roleAdapter, ItemHeadBinding binding, MemberList data, int position, View view) {
        View previousView = roleAdapter.chosenMarker;
        if (previousView != null) {
            previousView.setVisibility(View.GONE);
        }
        roleAdapter.chosenMarker = binding.ivIsChoose;
        roleAdapter.chosen = data;
        View chooseView = binding.ivIsChoose;
        if (chooseView != null) {
            chooseView.setVisibility(View.VISIBLE);
        }
        roleAdapter.sendOnClick(view, position, data);
    }

    @Override
    public void setDataView(ItemHeadBinding binding, MemberList data, int position) {
        // The chosen member is marked; before any click that is the signed-in user's own member
        if (this.chosen != null ? this.chosen == data : Objects.equals(AppClient.AppGlobals.getUserData().userId, String.valueOf(data.getUserId()))) {
            View view = binding.ivIsChoose;
            // Recording the view lets the next click on another member hide this marker.
            this.chosenMarker = view;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivIsChoose.setVisibility(View.GONE);
        }
        BundleUtils.loadImage(binding.ivItemHead, data.getAvatarUrl());
        // The click goes on the avatar image, not the whole row.
        binding.ivItemHead.setOnClickListener(view -> onHeadClick(this, binding, data, position, view));
    }
}
