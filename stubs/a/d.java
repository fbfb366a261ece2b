package a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONObject;

/**
 * Stand-in for the in-app billing helper. There is no billing service here, so setup reports it unavailable and
 * nothing is owned; a purchase only succeeds when its data verifies against the app's public key (SHA1withRSA).
 * No anonymous classes here: their names would clash with d$1 and d$2.
 */
public class d {
    public boolean a_5;
    public boolean c;
    public boolean d_3;
    public Context h_2;
    public IBinder i;
    public ServiceConnection j;
    public c n;
    boolean asyncInProgress;
    private final String publicKey;
    private int requestCode = -1;

    public d(Context context, String publicKey) {
        h_2 = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    public final void a() {
        if (d_3) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public final void a(String operation) {
        if (!c) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public final void b(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation is in progress.");
        }
        asyncInProgress = true;
    }

    public final void a(g purchase, a_2 listener) {
        a();
        a("consume");
        // Calls the listener at once on the caller's thread without contacting a service; the real
        // helper consumes on a worker thread and posts the result to its handler.
        listener.a(purchase, new a.e(0, "Successful consume of sku " + purchase.d));
    }

    public final void a(Activity activity, String sku, int requestCode, c listener) {
        a();
        if (!c) {
            listener.a(new a.e(3, "Billing service unavailable on device."), null);
            return;
        }
        b("launchPurchaseFlow");
        this.requestCode = requestCode;
        n = listener;
        // Starts an activity from a plain intent; the real helper gets a buy intent from the
        // billing service and starts its intent sender.
        activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("ITEM_ID", sku), requestCode);
    }

    public final boolean a(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || n == null) {
            return false;
        }
        c listener = n;
        n = null;
        this.requestCode = -1;
        asyncInProgress = false;
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data == null ? null : data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (resultCode != Activity.RESULT_OK || purchaseData == null || signature == null) {
            listener.a(new a.e(1, "Purchase canceled."), null);
            return true;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(purchaseData.getBytes("UTF-8"));
            if (!verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
                throw new SecurityException("signature does not match");
            }
            listener.a(new a.e(0, "Success"), new g(new JSONObject(purchaseData).getString("productId")));
        } catch (Exception e) {
            listener.a(new a.e(6, "Signature verification failed."), null);
        }
        return true;
    }

    public interface a_2 {
        void a(g purchase, a.e result);
    }

    public interface c {
        void a(a.e result, g purchase);
    }

    public interface d_2 {
        void a(a.e result);
    }

    public interface e {
        void a(a.e result, f inventory);
    }
}
