package com.google.android.gms.plus;

/** Stand-in for the Plus API and its sign-in scope. */
public final class Plus {
    public static final Object API = "Plus.API";
    public static final Object SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
}
