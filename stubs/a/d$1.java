package a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for the billing helper's service connection: a connected service finishes the setup. */
public class d$1 implements ServiceConnection {
    private final d helper;
    private final d.d_2 listener;

    public d$1(d helper, d.d_2 listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (helper.d_3) {
            return;
        }
        helper.i = service;
        helper.c = true;
        // Reports success at once, skipping the real helper's billing-support query.
        listener.a(new e(0, "Setup successful."));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.i = null;
    }
}
