// Stand-in for the Pangle ad SDK's LocationProvider.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
