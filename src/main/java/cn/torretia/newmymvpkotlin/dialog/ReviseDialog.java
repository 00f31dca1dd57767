/*
 * Lets the user edit a score and a weekly count and hands both back through the stored callback
 * when confirmed. setMark seeds both values, and onStart shows them. The minus and plus buttons
 * change weekNumber in memory and refresh its label. The score is read from the text field only at
 * confirm time.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.content.Context;
import android.view.View;

import cn.torretia.newmymvpkotlin.databinding.DialogReviseBinding;

import com.njwangshibang.szjw.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import repository.DataRepository;

/**
 *修订弹窗
 */
public final class ReviseDialog extends BaseDialog<DialogReviseBinding> {
    private int mark = 20;
    private int weekNumber = 2;

    private Function2<? super Integer, ? super Integer, Unit> dataCallBack;

    /** 确认分数并回调分数和次数 */
    public final void saveMark(View v) {
        String markText = String.valueOf(getBinding().edMark.getText());
        // Empty text only shows a toast and keeps the dialog open; otherwise the text is parsed,
        // so typing 35 invokes the callback with 35 and the current weekNumber.
        if (markText.length() == 0) {
            DataRepository.showToast("请输入分数");
        } else {
            mark = Integer.parseInt(markText);
            if (dataCallBack != null) dataCallBack.invoke(mark, weekNumber);
            dismiss();
        }
    }

    /** 减周 */
    public final void decreaseWeek(View v) {
        // Keeps weekNumber at least 1: from 2 a press gives 1, and from 1 the test 0 <= 0 shows
        // the toast instead.
        if (weekNumber - 1 <= 0) {
            DataRepository.showToast("家务次数不能在减少啦");
        } else {
            weekNumber--;
            getBinding().tvWeekNumber.setText(String.valueOf(weekNumber));
        }
    }

    /** 加周 */
    public final void increaseWeek(View v) {
        weekNumber++;
        getBinding().tvWeekNumber.setText(String.valueOf(weekNumber));
    }

    /**
     * Call before show, since onStart copies these values into the views.
     */
    public final ReviseDialog setMark(int mark, int weekNumber, Function2<? super Integer, ? super Integer, Unit> dataCallBack) {
        this.mark = mark;
        this.weekNumber = weekNumber;
        this.dataCallBack = dataCallBack;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        getBinding().edMark.setText(String.valueOf(mark));
        getBinding().tvWeekNumber.setText(String.valueOf(weekNumber));
    }

    public final void dismissFromClose(View v) {
        this.dismiss();
    }

    @Override
    public void initData() {
        getBinding().ivBreak.setOnClickListener(this::dismissFromClose);
    }

    @Override
    public void initListener() {
        getBinding().tvMarkOk.setOnClickListener(this::saveMark);
        getBinding().tvJJ.setOnClickListener(this::decreaseWeek);
        getBinding().tvAdd.setOnClickListener(this::increaseWeek);
    }

    public ReviseDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }
}
