package com.dorredor.showcaseview;

public final class b {
	// Layout resource id
	public static final int a;

	static {
		// Assigning in a static block keeps this out of compile-time constant inlining.
		a = 2131558576;
	}
}
