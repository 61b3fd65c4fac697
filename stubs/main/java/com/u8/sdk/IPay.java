// Replacement for the U8 framework's pay plugin type, which TestPay implements.
package com.u8.sdk;

public interface IPay {

	void pay(PayParams data);
}
