// Stand-in for a statistics SDK's entry class: it records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class f {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
