package com.tapjoy;

/** Stand-in for Tapjoy's TJError (carries nothing here). */
public class TJError {
}
