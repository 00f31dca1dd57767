// Stand-in for the QQ open SDK's UiError as built by the share checks.
package qqsdk;

import sdk.UiError;

public final class ShareError extends UiError {
    public ShareError(int errorCode, String errorMessage, String errorDetail) {
        super(errorCode, errorMessage, errorDetail);
    }
}
