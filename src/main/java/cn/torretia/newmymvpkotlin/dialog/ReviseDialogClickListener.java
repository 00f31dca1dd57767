/*
 * Forwards a view click to one of two ReviseDialog actions, picked by the type fixed at
 * construction.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.view.View;

public final class ReviseDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ReviseDialog dialog;

    public ReviseDialogClickListener(ReviseDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 dismisses through dismissFromClose; every other value, negatives included, calls
        // increaseWeek.
        switch (this.type) {
            case 0:
                this.dialog.dismissFromClose(view);
                return;
            default:
                this.dialog.increaseWeek(view);
                return;
        }
    }
}
