/*
 * Clickable span in the agreement text. The span's label decides which number is reported when it
 * is tapped.
 */
package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.njwangshibang.szjw.R;

import callback.NumberInterface;

/** A link in the agreement text: reports 0 for the user agreement, 1 for the other pages. */
public final class AgreementLinkSpan extends ClickableSpan {
    private final String label;
    private final NumberInterface callback;

    public AgreementLinkSpan(String label, NumberInterface callback) {
        this.label = label;
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        // The label is compared with the userText resource in the clicked view's context. An equal
        // label reports 0, and any other label reports 1.
        if (callback != null)
            callback.onResult(label.equals(widget.getContext().getString(R.string.userText)) ? 0 : 1);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super sets the link color and underline, and this line then removes only the underline.
        ds.setUnderlineText(false);
    }
}
