package com.tapjoy;

/** Stand-in for Tapjoy's TJActionRequest (carries nothing here). */
public class TJActionRequest {
}
