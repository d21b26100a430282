/*
 * Stateless helpers, reached through the single instance a, for unit conversion and simple checks.
 */
package com.dorredor.showcaseview;

import android.content.res.Resources;
import android.util.TypedValue;

public final class d {
	public static final a a = new a();

	public static final class a {
		private a() {
		}

		// Converts a dp value to pixels
		public final float a(float dp) {
			Resources system = Resources.getSystem();
			return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, system.getDisplayMetrics());
		}

		public final boolean b(Object value) {
			return value != null;
		}

		public final boolean c(float value) {
			return value != 0.0F;
		}
	}
}
