package task;

import java.util.TimerTask;

import cn.torretia.newmymvpkotlin.base.AppClient;

/** Runs once the app has stayed in the background long enough: the next return shows the ad. */
public final class TimeoutTask extends TimerTask {
    public final AppClient app;

    public TimeoutTask(AppClient app) {
        this.app = app;
    }

    @Override
    public void run() {
        // Only raises the flag, from the timer's thread; the ad itself shows on the next return.
        app.returnAdDue = true;
    }
}
