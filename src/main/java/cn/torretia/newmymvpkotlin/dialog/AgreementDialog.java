/*
 * Shows an agreement text with four clickable document links and a two-panel accept flow. initData
 * formats the text with the app name, attaches an AgreementLinkSpan to each link and hides llTwo;
 * onMyClick moves between llOne and llTwo using step and reports a choice to the NumberInterface
 * before dismissing. step is the only state these methods share.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import cn.torretia.newmymvpkotlin.databinding.DialogAgreementBinding;

import com.njwangshibang.szjw.R;

import callback.NumberInterface;

import spans.AgreementLinkSpan;


public final class AgreementDialog extends BaseDialog<DialogAgreementBinding> {
    /**
     * Counts panel switches: it is 1 until the first switch, and only that value makes tvNo switch
     * panels instead of declining.
     */
    private int step = 1;

    @Override
    public void initData() {
        String format = getContext().getString(R.string.agreement);
        // The same app name fills both format arguments.
        Object[] args = new Object[]{getContext().getResources().getString(R.string.app_name), getContext().getResources().getString(R.string.app_name)};
        String text = String.format(format, args);
        SpannableString spannableString = new SpannableString(text);
        String userText = getContext().getString(R.string.userText);
        // Each span covers the first match of its link text in the formatted string; the lengths
        // 6, 8 and 13 must equal the lengths of those texts, or the link covers the wrong
        // characters.
        spannableString.setSpan(new AgreementLinkSpan(userText, getNumberInterface()), text.indexOf(getContext().getString(R.string.userText2)), text.indexOf(getContext().getString(R.string.userText2)) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privateText = getContext().getString(R.string.privateText1);
        // Each link text must occur in the formatted string; otherwise indexOf returns -1 and
        // setSpan throws.
        spannableString.setSpan(new AgreementLinkSpan(privateText, getNumberInterface()), text.indexOf(getContext().getString(R.string.privateText2)), text.indexOf(getContext().getString(R.string.privateText2)) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementLinkSpan("《个人信息清单》", getNumberInterface()), text.indexOf("《个人信息清单》"), text.indexOf("《个人信息清单》") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementLinkSpan("《第三方共享个人信息清单》", getNumberInterface()), text.indexOf("《第三方共享个人信息清单》"), text.indexOf("《第三方共享个人信息清单》") + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().tvAgreementContent.setText(spannableString);
        // LinkMovementMethod makes the spans receive taps; without it the links show but do not
        // respond.
        getBinding().tvAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
        if (this.step == 1) {
            getBinding().llTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        setOnClickListener(getBinding().tvNo, getBinding().tvYes, getBinding().tvSee, getBinding().tvExit);
    }

    @Override
    public void onMyClick(View v) {
        super.onMyClick(v);
        if (v.getId() == getBinding().tvNo.getId()) {
            // The first tvNo on step 1 swaps to llTwo instead of declining, and step becomes 2.
            if (this.step == 1) {
                getBinding().llOne.setVisibility(View.GONE);
                getBinding().llTwo.setVisibility(View.VISIBLE);
                this.step++;
                return;
            }
            // Any later tvNo reports -1 and falls through to dismiss; e.g. after tvNo then tvSee
            // step is 3, so the next tvNo declines.
            NumberInterface numberInterface = getNumberInterface();
            if (numberInterface != null) {
                numberInterface.onResult(-1);
            }
        } else if (v.getId() == getBinding().tvYes.getId()) {
            NumberInterface numberInterface = getNumberInterface();
            if (numberInterface != null) {
                // Acceptance is reported as 2, then the dialog closes.
                numberInterface.onResult(2);
            }
        } else if (v.getId() == getBinding().tvSee.getId()) {
            // tvSee returns to llOne without dismissing; step still increases, so it never returns
            // to 1.
            getBinding().llTwo.setVisibility(View.GONE);
            getBinding().llOne.setVisibility(View.VISIBLE);
            this.step++;
            return;
        } else if (v.getId() != getBinding().tvExit.getId()) {
            return;
        } else {
            NumberInterface numberInterface = getNumberInterface();
            if (numberInterface != null) {
                numberInterface.onResult(-1);
            }
        }
        dismiss();
    }

    public AgreementDialog(Context context) {
        super(context);
    }
}
