// Replacement for the U8 framework's settings: the app's U8 settings that U8SDK.init reads.
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {

	private Properties configs;

	public SDKParams(Properties configs) {
		this.configs = configs;
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}
}
