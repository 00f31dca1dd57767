package cn.torretia.newmymvpkotlin.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.torretia.newmymvpkotlin.data.publicdata.TaskListData;
import cn.torretia.newmymvpkotlin.data.publicdata.ToDayDate;
import cn.torretia.newmymvpkotlin.databinding.DialogCalendarBinding;

import com.njwangshibang.szjw.R;

/**
 * Shows the task list of a ToDayDate one task at a time; setToDayDate must be called before
 * initData runs, since initData reads data without a null check.
 */
public final class CalendarDialog extends BaseDialog<DialogCalendarBinding> {
    // 当前显示的任务下标
    private int taskIndex;
    private ToDayDate data;

    public final void dismissFromOk(View v) {
         this.dismiss();
    }

    public final void dismissFromBreak(View v) {
         this.dismiss();
    }

    /**
     * Advances only while another task exists; on the last task the button is greyed and disabled
     * instead, so taskIndex never passes size - 1. With 3 tasks, taskIndex goes 0, 1, 2, then the
     * third press disables.
     */
    public final void showNextOrDisable(View v) {
        if (taskIndex + 1 < this.data.getTaskList().size()) {
            taskIndex++;
            this.setDataView();
        } else {
            getBinding().tvNext.setEnabled(false);
            getBinding().tvNext.setBackgroundResource(R.drawable.shape_huise);
            getBinding().tvNext.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
        }
    }

    public final CalendarDialog setToDayDate(ToDayDate data) {
        this.data = data;
        return this;
    }

    private final void setDataView() {
        // An empty task list throws here, because taskIndex starts at 0 and nothing checks the size
        // first.
        TaskListData listData = data.getTaskList().get(taskIndex);
        getBinding().tvContent.setText("您的家庭成员" + listData.getAssignNickname() + "\n" +
                 "希望您今天去完成" + listData.getTaskName() + "任务,\n" +
                "幸苦您啦~");
    }

    @Override
    public void initData() {
        getBinding().tvOk.setOnClickListener(this::dismissFromOk);
        getBinding().ivBreak.setOnClickListener(this::dismissFromBreak);
        getBinding().tvNext.setOnClickListener(this::showNextOrDisable);

        // A single task disables the next button up front, because there is nothing to advance to.
        if (data.getTaskList().size() == 1) {
            getBinding().tvNext.setEnabled(false);
            getBinding().tvNext.setBackgroundResource(R.drawable.shape_huise);
            getBinding().tvNext.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
        }
        this.setDataView();
    }

    public CalendarDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }
}
