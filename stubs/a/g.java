package a;

/** Stand-in for a billing purchase; d is its SKU. */
public class g {
    public final String d;

    public g(String sku) {
        d = sku;
    }

    @Override
    public String toString() {
        return "Purchase(sku " + d + ")";
    }
}
