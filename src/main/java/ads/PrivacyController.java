/*
 * Answers the SDK's custom controller by denying every device capability it asks about and
 * supplying no identifiers. All six boolean checks return false and all four getters return null.
 * As a result the SDK gets no location, phone state, external-write, Wi‑Fi state, Android ID or
 * listing permission from here, and no IMEI, OAID, location provider or MAC address.
 */
package ads;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * 広告隐私控制器
 */
public final class PrivacyController extends TTCustomController {

    // 能否使用位置
    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    // 能否使用PhoneState
    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    // 能否使用WriteExternal
    @Override
    public final boolean isCanUseWriteExternal() {
        return false;
    }

    // 能否使用WIFI状态
    @Override
    public final boolean isCanUseWifiState() {
        return false;
    }

    // 设置 IMEI
    @Override
    public final String getDevImei() {
        // Returns null, not an empty string, so no IMEI value is passed at all.
        return null;
    }

    // 设置 OAID
    @Override
    public final String getDevOaid() {
        return null;
    }

    // 能否使用 AndroidId
    @Override
    public final boolean isCanUseAndroidId() {
        return false;
    }

    // 设置位置信息
    @Override
    public final LocationProvider getTTLocation() {
        return null;
    }

    // 设置 MAC 地址
    @Override
    public final String getMacAddress() {
        return null;
    }

    // 能否列出
    @Override
    public final boolean alist() {
        return false;
    }

}
