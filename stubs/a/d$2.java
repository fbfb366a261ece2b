package a;

import android.os.Handler;

/** Stand-in for the billing helper's inventory query: nothing is owned here; the answer is posted to the handler. */
public class d$2 implements Runnable {
    private final d helper;
    private final d.e listener;
    private final Handler handler;

    public d$2(d helper, d.e listener, Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        f inventory = new f();
        handler.post(() -> {
            helper.asyncInProgress = false;
            listener.a(new e(0, "Inventory refresh successful."), inventory);
        });
    }
}
