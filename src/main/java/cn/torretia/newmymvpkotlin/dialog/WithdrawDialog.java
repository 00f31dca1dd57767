/*
 * Confirmation dialog that locks tvOk for a ten-second countdown and then needs two presses. The
 * first unlocked press swaps the text for a repeat warning; the second reports true through
 * TfInterface. A click on any other registered view reports false. A Timer thread sends a message
 * each second to a Handler that updates the label. onStart resets the countdown, the two-step flag
 * and the text, then starts the timer, and dismiss stops it.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.torretia.newmymvpkotlin.databinding.DialogWithdrawBinding;

import com.njwangshibang.szjw.R;

import java.util.Timer;
import java.util.TimerTask;

import callback.TfInterface;

public final class WithdrawDialog extends BaseDialog<DialogWithdrawBinding> {
    /**
     * While above 0, presses on tvOk are ignored.
     */
    private int secondsLeft;
    /**
     * True until the first unlocked press on tvOk.
     */
    private boolean isFirst;
    private Timer timer;
    @SuppressLint({"SetTextI18n"})
    private final Handler handler;

    public WithdrawDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.secondsLeft = 10;
        // Counts the confirm button down once per tick and unlocks it at zero
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message it) {
                --WithdrawDialog.this.secondsLeft;
                WithdrawDialog.this.getBinding().tvOk.setText(WithdrawDialog.this.getContext().getString(R.string.ok) + "(" + WithdrawDialog.this.secondsLeft + ")");
                if (WithdrawDialog.this.secondsLeft <= 0) {
                    WithdrawDialog.this.cancelTime();
                    WithdrawDialog.this.getBinding().tvOk.setText(WithdrawDialog.this.getContext().getString(R.string.ok));
                }

                // Returning false lets Handler.handleMessage run as well; it adds nothing here.
                return false;
            }
        });
    }

    private final void cancelTime() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

    }

    private final void startTime() {
        // Each start makes a new Timer, and cancelTime stops only the one held in this field.
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the Timer's own thread, so view changes go through the
                // handler.
                WithdrawDialog.this.handler.sendEmptyMessage(1);
            }
        }, 0L, 1000L);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.cancelTime();
    }

    @Override
    public void initData() {
        this.setWindowSize(Gravity.CENTER, 1000, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initListener() {
        View[] views = {
                this.getBinding().tvBreak, this.getBinding().tvOk
        };
        this.setOnClickListener(views);
    }

    @Override
    public void onMyClick(View v) {
        super.onMyClick(v);
        if (v.getId() == this.getBinding().tvOk.getId()) {
            // A press during the countdown neither closes the dialog nor reports a result.
            if (this.secondsLeft > 0) {
                return;
            }

            // The first unlocked press only changes the text and keeps the dialog open.
            if (this.isFirst) {
                this.getBinding().tvContent.setText(this.getContext().getString(R.string.WithdrawAllOverAgain));
                this.isFirst = false;
                return;
            }

            TfInterface tfInterface = this.getTfInterface();
            if (tfInterface != null) {
                tfInterface.onResult(true);
            }
        } else {
            TfInterface tfInterface = this.getTfInterface();
            if (tfInterface != null) {
                tfInterface.onResult(false);
            }
        }

        // Reached after the second unlocked press on tvOk or after any other registered view is
        // clicked.
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.secondsLeft = 10;
        // Every show restarts the ten-second count and the two-step confirmation.
        this.isFirst = true;
        this.getBinding().tvContent.setText(this.getContext().getString(R.string.WithdrawContent));
        this.startTime();
    }
}
