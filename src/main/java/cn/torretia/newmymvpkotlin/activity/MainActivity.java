/*
 * Hosts the four main tabs in a ViewPager2 with swiping disabled, tied to a TabLayout by
 * TabViewPagerBinder. Tab views are inflated by TabBindingFactory and styled by TabBinder from
 * parallel title and icon lists. On creation the screen finishes every other subscribed activity
 * and loads a banner ad for location neirong5 when an advert entry exists. Back is intercepted to
 * load a quit video ad for location quitmulti, or to finish when none is configured. Any event
 * delivered to eventData sends the user to LoginActivity.
 */
package cn.torretia.newmymvpkotlin.activity;

import ads.AdSdkInitializer;
import ads.BannerAdListener;
import ads.BannerContainer;
import ads.FullScreenVideoListener;
import ads.FullScreenVideoLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.advertdata.AdvertData;
import cn.torretia.newmymvpkotlin.databinding.ActivityMainBinding;
import cn.torretia.newmymvpkotlin.databinding.ItemMainTabBinding;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.njwangshibang.szjw.R;

import widget.ImageTarget;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

import callback.FunctionCallbackWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.base.BaseActivity;

import repository.DataRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.tabs.TabViewPagerBinder;

import kotlin.jvm.internal.Lambda;

import app.task.ui.CalendarFragment;
import app.task.ui.HouseworkFragment;
import app.task.ui.RankingFragment;
import app.task.ui.MyFragment;

public final class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * The four lists are parallel and indexed by tab position, so they must keep the same length
     * and order.
     */
    public final ArrayList fragments = new ArrayList();

    public final ArrayList tabTitles = new ArrayList();

    public final ArrayList selectedIcons = new ArrayList();

    public final ArrayList unselectedIcons = new ArrayList();

    /**
     * Created in initView and detached in onDestroy; if initView never ran, onDestroy throws
     * NullPointerException.
     */
    public TabViewPagerBinder<ItemMainTabBinding> tabLayoutMediator;

    public FullScreenVideoLoader quitAdLoader;

    @Override
    public final void initView() {
        fragments.addAll(CollectionsKt.listOf(new CalendarFragment(), new HouseworkFragment(), new RankingFragment(), new MyFragment()));
        tabTitles.addAll(CollectionsKt.listOf("家庭日历", "家务清单", "排行", "个人中心"));
        selectedIcons.addAll(CollectionsKt.listOf(R.mipmap.tab_icon_rili_pre, R.mipmap.tab_icon_qingdan_pre, R.mipmap.tab_icon_paihang_pre, R.mipmap.tab_icon_user_pre));
        unselectedIcons.addAll(CollectionsKt.listOf(R.mipmap.tab_icon_rili, R.mipmap.tab_icon_qingdan, R.mipmap.tab_icon_paihang, R.mipmap.tab_icon_user));
        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager2 = getBinding().viewPager;
        tabLayoutMediator = new TabViewPagerBinder<>(this, tabLayout, viewPager2, new TabBindingFactory(), new TabBinder());
        tabLayoutMediator.attach(fragments, tabTitles);
        getBinding().viewPager.setUserInputEnabled(false);
        // A limit equal to the fragment count, four, keeps every tab page alive once created.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        // Finishes subscribed activities by simple class name, keeping only those named
        // MainActivity.
        for (EventSubscriber subscriber : EventBus.subscribers) {
            if (subscriber instanceof Activity && !"MainActivity".equals(subscriber.getClass().getSimpleName())) {
                ((Activity) subscriber).finish();
            }
        }
    }

    @Override
    public final void initData() {
        // The loader instance is not kept; the string is the location key passed to it.
        new FullScreenVideoLoader().loadFullScreenVideo(this, "mainadmulti");
        BannerContainer bannerContainer = new BannerContainer(getBinding().llBanner);

        {
            AdvertData bannerAdvert = null;
            // If several adverts share the location, the last one in the list is used.
            if (DataRepository.adverts != null && !DataRepository.adverts.isEmpty()) {
                for (AdvertData item : (List<AdvertData>) DataRepository.adverts) {
                    if ("neirong5".equals(item.getAdvert_location())) {
                        bannerAdvert = item;
                    }
                }
            }
            if (bannerAdvert != null) {
                // advert_param_0 selects the ad manager and advert_param_1 becomes the code id.
                // requireNonNull throws when no manager is returned.
                TTAdManager ttAdManager = AdSdkInitializer.getAdManager(AppClient.AppGlobals.getAppContext(), bannerAdvert.getAdvert_param_0());
                Objects.requireNonNull(ttAdManager);
                TTAdNative mTTAdNative = ttAdManager.createAdNative(AppClient.AppGlobals.getAppContext());
                // Requests a single ad, sized from the advert's width and height and loaded
                // immediately, unlike the preloaded quit ad.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(bannerAdvert.getAdvert_param_1())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(bannerAdvert.getWidth(), bannerAdvert.getHeight())
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build();
                mTTAdNative.loadBannerExpressAd(adSlot, new BannerAdListener(bannerContainer));
            }
        }
        // An enabled callback replaces the default back handling. Only the first press does
        // anything: it sets quitAdLoader, so later presses fall through this check and are ignored
        // unless that first press finished the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (quitAdLoader == null) {
                    quitAdLoader = new FullScreenVideoLoader();
                    AdvertData quitAdvert = null;
                    if (DataRepository.adverts != null && !DataRepository.adverts.isEmpty()) {
                        for (AdvertData item : (List<AdvertData>) DataRepository.adverts) {
                            if ("quitmulti".equals(item.getAdvert_location())) {
                                quitAdvert = item;
                            }
                        }
                    }
                    // Without a quitmulti advert, back simply closes the activity.
                    if (quitAdvert == null) {
                        finish();
                    } else {
                        AdSlot mAdSlot = new AdSlot.Builder()
                                .setCodeId(quitAdvert.getAdvert_param_1())
                                .setExpressViewAcceptedSize(quitAdvert.getWidth(), quitAdvert.getHeight())
                                .setSupportDeepLink(true)
                                .setOrientation(1)
                                .setAdLoadType(TTAdLoadType.PRELOAD)
                                .build();
                        TTAdManager adManager = AdSdkInitializer.getAdManager(MainActivity.this, quitAdvert.getAdvert_param_0());
                        // Throws when no ad manager is returned for advert_param_0.
                        Objects.requireNonNull(adManager);
                        TTAdNative adNative = adManager.createAdNative(MainActivity.this);
                        adNative.loadFullScreenVideoAd(mAdSlot, new FullScreenVideoListener(MainActivity.this, quitAdLoader));
                    }
                }
            }
        });
    }

    @Override
    public final void eventData(@NonNull Event data) {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. The activity
        // finishes right after, so Back does not return here.
        Intent intent = new Intent(AppClient.AppGlobals.getAppContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppClient.AppGlobals.getAppContext().startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        // Detaches the tab-pager link before the base teardown runs.
        tabLayoutMediator.detach();
        super.onDestroy();
    }

    private class TabBinder extends Lambda implements Function3 {

        public TabBinder() {
            super(3);
        }

        @Override
        public Object invoke(Object view, Object isSelected, Object position) {
            return invoke((View) view, ((Boolean) isSelected).booleanValue(), ((Number) position).intValue());
        }

        public final Unit invoke(@NonNull View view, boolean isSelected, int position) {
            // Binds to the view that TabBindingFactory inflated earlier for this tab.
            ItemMainTabBinding tabBinding = ItemMainTabBinding.bind(view);

            {
                Context context = view.getContext();
                // Picks the icon set by selection state and indexes it by position. For example,
                // position 2 selected gives tab_icon_paihang_pre with the title 排行 and colour
                // #3BABFA.
                ArrayList imgList = isSelected ? selectedIcons : unselectedIcons;
                FunctionCallbackWrapper iconSetter = new FunctionCallbackWrapper(new TabIconSetter(tabBinding));
                Object icon = imgList.get(position);
                // Glide loads the resource id as a bitmap and delivers it through ImageTarget to
                // the wrapped TabIconSetter.
                Glide.with(context).asBitmap().load(icon).into(new ImageTarget(iconSetter));
            }
            tabBinding.itemHomeText.setText((CharSequence) tabTitles.get(position));
            tabBinding.itemHomeText.setTextColor(Color.parseColor(isSelected ? "#3BABFA" : "#999999"));
            return Unit.INSTANCE;
        }
    }

    private class TabBindingFactory extends Lambda implements Function0 {
        public TabBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated without a parent; TabViewPagerBinder is left to attach the view.
            return ItemMainTabBinding.inflate(getLayoutInflater());
        }
    }
}
