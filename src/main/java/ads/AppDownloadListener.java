/*
 * One stateless object serves three roles. As the SDK download listener, its callbacks only check
 * that the name arguments are non-null. As an ObjectFactory, create hands out a new empty
 * Container on each call. As a Mapper, apply turns a Sized input into its size as an Integer. The
 * static instance can be shared where one object is enough, while FullScreenVideoListener builds a
 * fresh one for each loaded ad.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import factory.Container;
import factory.ObjectFactory;

import functions.Mapper;

import model.Sized;

import kotlin.jvm.internal.Intrinsics;

/**
 * 广告下载监听器，兼作对象工厂与映射函数
 */
public final class AppDownloadListener implements TTAppDownloadListener, ObjectFactory, Mapper {

    @Override
    public Object apply(Object input) {
        // Casts without a check, so an input that is not Sized throws ClassCastException. Example:
        // a Sized whose size is 3 maps to Integer 3.
        return Integer.valueOf(((Sized) input).size());
    }

    @Override
    public Object create() {
        // Each call returns a distinct Container, so two callers never share one.
        return new Container<>();
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // These checks throw on a null fileName or appName; the progress numbers themselves are
        // ignored.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(appName, "appName");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(appName, "appName");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(appName, "appName");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(appName, "appName");
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(appName, "appName");
    }

    /**
     * Created when the class loads. The class has no instance fields, so this shared object
     * behaves exactly like any newly constructed one.
     */
    public static final AppDownloadListener instance = new AppDownloadListener();

}
