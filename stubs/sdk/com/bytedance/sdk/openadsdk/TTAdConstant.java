// Stand-in for the Pangle ad SDK's TTAdConstant.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        HOME_GIFT_BONUS
    }
}
