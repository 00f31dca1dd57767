package cn.torretia.newmymvpkotlin.activity;

import ads.AdLoader;
import ads.AdManagerProvider;
import ads.BannerAdListener;
import ads.BannerContainer;
import ads.FullScreenAdListener;

import advert.QuitAdLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;
import cn.torretia.newmymvpkotlin.databinding.ActivityMainBinding;
import cn.torretia.newmymvpkotlin.databinding.ItemMainTabBinding;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.material.tabs.TabLayout;
import com.njwangshibang.szjw.R;

import config.ImageTarget;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

import helper.CallbackWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k8.Unit;

import app.base.BaseActivity;

import repository.DataRepository;

import t8.Function0;
import t8.Function3;

import app.tabs.TabViewPagerBinder;

import u8.Lambda;

import app.task.ui.CalendarFragment;
import app.task.ui.HouseworkFragment;
import ui.PayErrorReporter;
import app.task.ui.ShareDialogHolder;

import y3.c_2;
import y3.g_2;

/**
 * Four-tab home screen with banner and quit-time full-screen ads.
 */
public final class MainActivity extends BaseActivity<ActivityMainBinding> {
    public final ArrayList fragments = new ArrayList();

    public final ArrayList tabTitles = new ArrayList();

    public final ArrayList selectedIcons = new ArrayList();

    public final ArrayList unselectedIcons = new ArrayList();

    public TabViewPagerBinder<ItemMainTabBinding> tabLayoutMediator;

    public QuitAdLoader quitAdLoader;

    @Override
    public final void initView() {
        // The fragment, title and icon lists are parallel and indexed by tab position, so they
        // must stay the same length and order.
        fragments.addAll(DataRepository.toList(new CalendarFragment(), new HouseworkFragment(), new PayErrorReporter(), new ShareDialogHolder()));
        tabTitles.addAll(DataRepository.toList("家庭日历", "家务清单", "排行", "个人中心"));
        selectedIcons.addAll(DataRepository.toList(R.mipmap.tab_icon_rili_pre, R.mipmap.tab_icon_qingdan_pre, R.mipmap.tab_icon_paihang_pre, R.mipmap.tab_icon_user_pre));
        unselectedIcons.addAll(DataRepository.toList(R.mipmap.tab_icon_rili, R.mipmap.tab_icon_qingdan, R.mipmap.tab_icon_paihang, R.mipmap.tab_icon_user));
        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager2 = getBinding().viewPager;
        tabLayoutMediator = new TabViewPagerBinder<>(this, tabLayout, viewPager2, new TabBindingFactory(), new TabBinder());
        tabLayoutMediator.attach(fragments, tabTitles);
        getBinding().viewPager.setUserInputEnabled(false);
        // Keeping all pages offscreen stops tab fragments from being recreated when switching.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        // Once home is shown, all other registered activities are finished so back does not return
        // to login or guide screens.
        for (EventSubscriber ele : (ArrayList<EventSubscriber>) EventBus.activities) {
            if (ele instanceof Activity && !"MainActivity".equals(ele.getClass().getSimpleName())) {
                ((Activity) ele).finish();
            }
        }
    }

    @Override
    public final void initData() {
        new AdLoader().loadAd(this, "mainadmulti");
        BannerContainer bannerContainer = new BannerContainer(getBinding().llBanner);

        {
            AdvertData adverData = null;
            if (!(DataRepository.adverts != null) || DataRepository.adverts.isEmpty()) {

            } else {
                // If several adverts share the location, the last one wins.
                for (AdvertData ele : (List<AdvertData>) DataRepository.adverts) {
                    if ("neirong5".equals(ele.getAdvert_location())) {
                        adverData = ele;
                    }
                }
            }
            // Without a "neirong5" advert, no banner is requested.
            if (adverData != null) {
                TTAdManager ttAdManager = AdManagerProvider.getAdManager(AppClient.Companion.getApplication(), adverData.getAdvert_param_0());
                Objects.requireNonNull(ttAdManager);
                TTAdNative mTTAdNative = ttAdManager.createAdNative(AppClient.Companion.getApplication());
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adverData.getAdvert_param_1())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adverData.getWidth(), adverData.getHeight())
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build();
                mTTAdNative.loadBannerExpressAd(adSlot, new BannerAdListener(bannerContainer));
            }
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // The quit ad is loaded on the first back press only; later presses do nothing
                // here, leaving the listener to finish the activity.
                if (quitAdLoader == null) {
                    quitAdLoader = new QuitAdLoader();
                    AdvertData adverData = null;
                    if (!(DataRepository.adverts != null) || DataRepository.adverts.isEmpty()) {

                    } else {
                        for (AdvertData ele : (List<AdvertData>) DataRepository.adverts) {
                            if ("quitmulti".equals(ele.getAdvert_location())) {
                                adverData = ele;
                            }
                        }
                    }
                    // With no quit advert configured, back closes immediately.
                    if (adverData == null) {
                        finish();
                    } else {
                        AdSlot mAdSlot = new AdSlot.Builder()
                                .setCodeId(adverData.getAdvert_param_1())
                                .setExpressViewAcceptedSize(adverData.getWidth(), adverData.getHeight())
                                .setSupportDeepLink(true)
                                .setOrientation(1)
                                .setAdLoadType(TTAdLoadType.PRELOAD)
                                .build();
                        TTAdManager adManager = AdManagerProvider.getAdManager(MainActivity.this, adverData.getAdvert_param_0());
                        Objects.requireNonNull(adManager);
                        TTAdNative adNative = adManager.createAdNative(MainActivity.this);
                        adNative.loadFullScreenVideoAd(mAdSlot, new FullScreenAdListener(MainActivity.this, quitAdLoader));
                    }
                }
            }
        });
    }

    @Override
    public final void eventData(@NonNull Event data) {
        // Any event sends the user to login; NEW_TASK is needed for the application-context start.
        Intent intent = new Intent(AppClient.Companion.getApplication(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppClient.Companion.getApplication().startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        // Detached before super so the mediator lets go of the pager and tab views.
        tabLayoutMediator.detach();
        super.onDestroy();
    }

    private class TabBinder extends Lambda implements Function3 {

        public TabBinder() {
            super(3);
        }

        @Override
        public Object invoke(Object o, Object o2, Object o3) {
            return invoke((View) o, ((Boolean) o2).booleanValue(), ((Number) o3).intValue());
        }

        public final Unit invoke(@NonNull View view, boolean isSelected, int position) {
            ItemMainTabBinding tabBinding = ItemMainTabBinding.bind(view);

            {
                Context context2 = view.getContext();
                // The lists are swapped here: a selected tab gets the unselected-list icon and
                // vice versa. The text colour below follows isSelected directly.
                ArrayList imgList = isSelected ? unselectedIcons : selectedIcons;
                CallbackWrapper imageTarget = new CallbackWrapper(new HomeImageSetter(tabBinding));
                Object object = imgList.get(position);
                g_2 transCropRequest = c_2.d(context2).j();
                transCropRequest.F = object;
                transCropRequest.H = true;
                transCropRequest.t(new ImageTarget(imageTarget), transCropRequest, y4.e_2.a);
            }
            tabBinding.itemHomeText.setText((CharSequence) tabTitles.get(position));
            // Blue for the selected tab, grey otherwise.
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
            ItemMainTabBinding inflate = ItemMainTabBinding.inflate(getLayoutInflater());
            return inflate;
        }
    }
}
