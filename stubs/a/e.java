package a;

/** Stand-in for a billing result: a response code and a message that names it, e.g. "7:Item Already Owned". */
public class e {
    private static final String[] DESCRIPTIONS = {"OK", "User Canceled", "Unknown", "Billing Unavailable",
        "Item unavailable", "Developer Error", "Error", "Item Already Owned", "Item not owned"};
    public final int code;
    private final String message;

    public e(int code, String message) {
        this.code = code;
        String description = code >= 0 && code < DESCRIPTIONS.length ? DESCRIPTIONS[code] : "Unknown";
        this.message = message + " (response: " + code + ":" + description + ")";
    }

    public final boolean a() {
        return code == 0;
    }

    public final boolean b() {
        return !a();
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
