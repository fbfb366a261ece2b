package a;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the billing inventory: the purchases owned, by SKU. */
public class f {
    public final Map<String, g> purchases = new HashMap<>();

    public final g a(String sku) {
        return purchases.get(sku);
    }
}
