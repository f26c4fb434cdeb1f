// Stand-in for an ad SDK's entry class: every call does nothing.
package com.kuguo.ad;

import android.content.Context;

public class a {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	public static void a(Context context, String appId) {
	}

	public static void a(Context context) {
	}

	public void c(Context context) {
	}

	public void d(Context context) {
	}
}
