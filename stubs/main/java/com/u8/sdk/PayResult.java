// Replacement for the U8 framework's pay result; only its type is used.
package com.u8.sdk;

public class PayResult {
}
