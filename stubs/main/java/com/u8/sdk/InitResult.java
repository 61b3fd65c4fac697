// Replacement for the U8 framework's init result; only its type is used.
package com.u8.sdk;

public class InitResult {
}
