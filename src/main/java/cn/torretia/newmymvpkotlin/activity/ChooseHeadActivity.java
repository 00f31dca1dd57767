/*
 * Lets the user pick a role avatar from a three-column grid. The avatar list is static, so it
 * outlives each instance and the presenter is asked only when the list is empty. onSuccess appends
 * the loaded items and refreshes the adapter. Tapping an item stores it in selectedHead through
 * HeadSelectAction.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.os.BaseBundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.adapter.HeadAdapter;
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData;
import cn.torretia.newmymvpkotlin.databinding.ActivityChooseHeadBinding;
import cn.torretia.newmymvpkotlin.presenter.ChooseHeadPresenter;

import widget.ItemClickCallback;
import widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.click.DialogClickListener;

import app.base.BaseMVPActivity;

import repository.DataRepository;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class ChooseHeadActivity extends BaseMVPActivity<ActivityChooseHeadBinding, List<? extends PublicResourceData>, ChooseHeadPresenter> {
    public String source = "addRole";

    /**
     * Raw static list shared by every instance and handed straight to the adapter. Nothing here
     * clears it, and onSuccess only appends.
     */
    public final static ArrayList headList = new ArrayList();

    /**
     * Last tapped avatar, or null until the user taps one.
     */
    public PublicResourceData selectedHead;

    @Override
    public final void initView() {
        BaseBundle extras = getIntent().getExtras();
        // Extras are keyed by "0"; with no extras source becomes the string "null", not a null
        // reference.
        this.source = String.valueOf(extras != null ? extras.get(String.valueOf(0)) : null);
        getBinding().llHeadTitle.tvContent.setText("选择角色头像");
        RecyclerView mRecyclerView = getBinding().rvHeadList;
        mRecyclerView.setAdapter(new HeadAdapter(headList, new ItemClickCallback<>(new HeadSelectAction())));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(0, 20, 0, 20));
        // Skips the network call when earlier instances already filled the list; the empty string
        // is the request argument.
        if (headList.size() <= 0) {
            getPresenter().request("");
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Unchecked cast; the elements are expected to be PublicResourceData, matching the
        // adapter's list.
        List data = (List) result;
        headList.addAll(data);
        RecyclerView.Adapter adapter = getBinding().rvHeadList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError(@NonNull String message) {
        DataRepository.showToast(message);
    }

    @Override
    public final void initData() {
        getBinding().tvAddFamily.setOnClickListener(new DialogClickListener(this, 1));
    }

    private class HeadSelectAction extends Lambda implements Function3 {
        public HeadSelectAction() {
            super(3);
        }

        @Override
        public Object invoke(Object view, Object position, Object data) {
            // Unboxes the generic Kotlin arguments and delegates to the typed overload; position
            // arrives as a Number.
            return invoke((View) view, ((Number) position).intValue(), (PublicResourceData) data);
        }

        public final Unit invoke(@NonNull View view, int position, @NonNull PublicResourceData data) {
            // Only the data is kept. View and position are ignored, and no redraw of the selection
            // happens here.
            selectedHead = data;
            return Unit.INSTANCE;
        }
    }
}
