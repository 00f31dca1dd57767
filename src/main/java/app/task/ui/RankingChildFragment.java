/*
 * Shows one ranking tab, whose behaviour depends on the title passed in its arguments. initView
 * reads the title, sets the background, creates the sp converter and asks the presenter for data.
 * onSuccess splits the returned list into member stats and assignment entries, and loads each
 * member's avatar as a bitmap through Glide into a RankingBitmapCallback. Only on the "未完成" tab
 * does it build a row of 80sp avatar images and, for each assignment, a 95sp-wide reversed
 * vertical list of its tasks. An incoming event clears both rows and requests again.
 */
package app.task.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseMVPFragment;

import cn.torretia.newmymvpkotlin.adapter.TakeAdapter;
import cn.torretia.newmymvpkotlin.data.publicdata.AssignList;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberStatData;
import cn.torretia.newmymvpkotlin.data.publicdata.TaskData;
import cn.torretia.newmymvpkotlin.databinding.FragmentRankingChildBinding;
import cn.torretia.newmymvpkotlin.presenter.RankingChildPresenter;

import event.Event;

import widget.ImageTarget;
import widget.SpacingItemDecoration;

import common.util.BundleUtils;

import display.DimensionHelper;

import repository.DataRepository;

import drawable.ShapeFactory;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RankingChildFragment extends BaseMVPFragment<FragmentRankingChildBinding, List<?>, RankingChildPresenter> {

    /**
     * Converts sp to pixels for the avatar and list sizes built in onSuccess.
     */
    public DimensionHelper spConverter;
    /**
     * Compared with "未完成" to choose the background, the request flag and whether rows are built.
     */
    public String tabTitle = "";

    /**
     * All four lists are cleared at the start of every onSuccess, so each holds only the latest
     * response.
     */
    public final ArrayList<Object> avatars = new ArrayList<>();
    public final ArrayList<Object> scores = new ArrayList<>();
    public final ArrayList<Object> memberDataList = new ArrayList<>();
    public final ArrayList<AssignList> assignList = new ArrayList<>();


    @Override
    public void initView() {
        // The title is read under the key "0".
        BaseBundle arguments = getArguments();
        // String.valueOf(null) yields the text "null", so missing arguments leave tabTitle as
        // "null", not empty.
        tabTitle = String.valueOf(arguments != null ? arguments.get(String.valueOf(0)) : null);
        getBinding().getRoot().setBackground(ShapeFactory.createShape(Intrinsics.areEqual(tabTitle, "未完成")));
        // Must exist before load() is called, because onDataLoaded sizes its views with
        // spConverter.
        this.spConverter = new DimensionHelper(TypedValue.COMPLEX_UNIT_SP, requireContext());
        // The flag is false only on the "未完成" tab; eventData repeats this same call.
        getPresenter().request(!Intrinsics.areEqual(tabTitle, "未完成"), -1);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast: data must be a List, or this throws ClassCastException.
        List<Object> dataList = (List<Object>) data;
        assignList.clear();
        memberDataList.clear();
        avatars.clear();
        scores.clear();
        // Elements that are neither MemberStatData nor AssignList are skipped.
        for (Object user : dataList) {
            if (user instanceof MemberStatData) {
                memberDataList.add(user);
                MemberStatData memberStatData = (MemberStatData) user;
                FragmentActivity activity = requireActivity();
                String avatarUrl = memberStatData.getAvatarUrl();
                // A new target per member carries that member into RankingBitmapCallback together
                // with its loaded bitmap.
                ImageTarget target = new ImageTarget<>(new RankingBitmapCallback(this, memberStatData));
                // 以位图形式加载成员头像，回调在主线程执行
                Glide.with(activity).asBitmap().load(avatarUrl).into(target);
            } else if (user instanceof AssignList) {
                assignList.add((AssignList) user);
            }
        }

        if (Intrinsics.areEqual(tabTitle, "未完成")) {
            // Clearing first keeps repeated responses from appending duplicate rows.
            getBinding().llAddTUserImage.removeAllViews();
            getBinding().llAddView.removeAllViews();
            for (AssignList assignListItem : assignList) {
                ArrayList<TaskData> tasks = new ArrayList<>();
                Context context = requireContext();
                ImageView imageView = new ImageView(context);
                // 80sp square; the 20 margins on the left and right are raw pixels, since
                // setMargins does not convert sp.
                imageView.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                spConverter.toPx(80.0f),
                                spConverter.toPx(80.0f)
                        ) {{
                            setMargins(
                                    20,
                                    0,
                                    20,
                                    0
                            );
                        }}
                );
                BundleUtils.loadImage(imageView, assignListItem.getAvatarUrl());
                getBinding().llAddTUserImage.addView(imageView);
                // Tasks are copied into a new list per assignment, so each adapter gets its own
                // list.
                tasks.addAll(assignListItem.getTaskArr());
                RecyclerView recyclerView = new RecyclerView(requireContext(), null);
                recyclerView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                spConverter.toPx(95.0f), ViewGroup.LayoutParams.WRAP_CONTENT));
                recyclerView.setAdapter(new TakeAdapter(tasks, null));
                // reverseLayout is true, so items are laid out from the end and the first task
                // appears at the bottom.
                recyclerView.setLayoutManager( new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, true));
                recyclerView.addItemDecoration( (new SpacingItemDecoration(
                        20,
                        20,
                        20,
                        20)));
                // Both rows are filled in the same loop, so the nth list in llAddView lines up
                // with the nth avatar in llAddTUserImage.
                getBinding().llAddView.addView(recyclerView);
            }
        }
    }

    @Override
    public void eventData(Event data) {
        // Views are cleared here and again in onSuccess; the new request uses the same flag as
        // initView.
        getBinding().llAddView.removeAllViews();
        getBinding().llAddTUserImage.removeAllViews();
        getPresenter().request(!Intrinsics.areEqual(tabTitle, "未完成"), -1);
    }

    @Override
    public void onError(String message) {
        // Errors are only shown as a toast; the views already built stay as they are.
        DataRepository.showToast(message);
    }
}
