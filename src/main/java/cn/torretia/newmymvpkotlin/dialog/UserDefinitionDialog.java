/*
 * Dialog for creating or editing a custom task. It shows a name, score and icon, then on OK reads
 * the name, score and weekly count from the edit fields and hands a new HomeTaskData to the
 * DataCall before dismissing. setData fills the dialog from an existing task and keeps its id.
 * Without setData the id is 0 and the icon URL comes from a string resource. Checks run in order:
 * count entered, then URL, name and non-zero score present, then count parses.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.databinding.DialogDefinitionBinding;

import com.njwangshibang.szjw.R;

import callback.DataCall;

import repository.DataRepository;

import common.util.BundleUtils;

import app.click.DialogClickListener;
import app.click.OkClickListener;

/**
 * UserDefinitionDialog: 自定义任务弹窗
 */
public final class UserDefinitionDialog extends BaseDialog<DialogDefinitionBinding> {
    /**
     * Field initializers run after the super constructor, so getContext is available here.
     */
    private String url = getContext().getString(R.string.customTaskIconUrl);
    private String name = "";
    /**
     * Zero means no score, and submit rejects it.
     */
    private int mark;
    /**
     * Default weekly count, replaced only on a submit that passes every check.
     */
    private int cnt = 2;
    private HomeTaskData data;

    public UserDefinitionDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    public static void onBreakClick(UserDefinitionDialog dialog, View view) {
        dismissOnBreak(dialog, view);
    }

    public static void onAddOkClick(UserDefinitionDialog dialog, View view) {
        submitDefinition(dialog, view);
    }

    private static final void submitDefinition(UserDefinitionDialog dialog, View view) {
        int length = String.valueOf(dialog.getBinding().edWeekNumber.getText()).length();
        // An empty count field stops the submit before any other field is read.
        if (length == 0) {
            DataRepository.showToast("请输入家务次数");
        } else {
            dialog.name = String.valueOf(dialog.getBinding().edWorkName.getText());
            String markText = dialog.getBinding().edsetMark.getText().toString();
            if (markText.length() == 0) {
                dialog.mark = 0;
            } else {
                // Text that is not an integer, for example one that is too large, counts as no score.
                try {
                    dialog.mark = Integer.parseInt(markText);
                } catch (NumberFormatException e) {
                    dialog.mark = 0;
                }
            }

            // Example: name "Dishes", score "5" and count "3" give mark 5, pass this check and set
            // cnt to 3. A score of "0" or "abc" leads to the incomplete-info toast.
            if (dialog.url.length() != 0 && dialog.name.length() != 0 && dialog.mark != 0) {
                HomeTaskData data = dialog.data;
                long taskId = data != null ? data.getId() : 0L;
                // Parsed only after the empty check; text that is not an integer is asked for again.
                try {
                    dialog.cnt = Integer.parseInt(String.valueOf(dialog.getBinding().edWeekNumber.getText()));
                } catch (NumberFormatException e) {
                    DataRepository.showToast("请输入家务次数");
                    return;
                }
                DataCall<Object> dataCall = dialog.getDataCall();
                if (dataCall != null) {
                    // The new object carries the parsed count, the name, the score, the kept task
                    // id and the icon URL.
                    dataCall.onData(new HomeTaskData(dialog.cnt, dialog.name, dialog.mark, taskId, dialog.url, false));
                }

                // Only the full success path closes the dialog; every failed check leaves the
                // typed text in place.
                dialog.dismiss();
            } else {
                DataRepository.showToast("请输入完整信息");
            }
        }

    }

    private static final void dismissOnBreak(UserDefinitionDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void initData() {
        // The OK listener is bound in initData, while the close listener is bound in initListener.
        this.getBinding().tvAddOk.setOnClickListener(new DialogClickListener(this, 9));
    }

    @Override
    public void initListener() {
        this.getBinding().ivBreak.setOnClickListener(new OkClickListener(11, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart overwrites the fields each time the dialog is shown, so a mark of 0 appears as
        // "0".
        this.getBinding().edsetMark.setText(String.valueOf(this.mark));
        this.getBinding().edWorkName.setText(this.name);
        AppCompatImageView ivDefinitionImage = this.getBinding().ivDefinitionImage;
        BundleUtils.loadImage(ivDefinitionImage, this.url);
    }

    /**
     * data must be non-null; its icon URL, name and score replace the defaults, and its id is used
     * on submit.
     */
    public final UserDefinitionDialog setData(HomeTaskData data) {
        this.data = data;
        this.url = data.getIconUrl();
        this.name = data.getTaskName();
        this.mark = data.getTaskScore();
        return this;
    }
}
