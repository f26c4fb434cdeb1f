/*
 * Keeps setting values by name in memory; a name never put returns null from getValue.
 */
package com.renvivo.data;

import java.util.HashMap;

public final class SettingsValues {
	private HashMap values = new HashMap(); 
	
	public final Integer getValue(String settingName) {
		return (Integer) values.get(settingName);
	}

	public final void putValue(String settingName, Integer settingValue) {
		values.put(settingName, settingValue);
	}

}
