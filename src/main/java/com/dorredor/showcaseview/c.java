/*
 * Parcelable value holder with eight ints, three strings and three floats, rebuilt only through
 * CREATOR because both constructors are private. writeToParcel writes the fields in one fixed
 * order and the Parcel constructor reads them back in that same order, since a Parcel carries no
 * field names. The getters are read-only; their letters do not match the field letters, so each
 * getter's body shows which field it returns.
 */
package com.dorredor.showcaseview;

import android.os.Parcel;
import android.os.Parcelable;

public final class c implements Parcelable {
	public static final a CREATOR = new a();
	private int q;
	private String r;
	private String s;
	private String t;
	private int u;
	private int v;
	private int w;
	private int x;
	private int y;
	private int z;
	private int A;
	private float B;
	private float C;
	private float D;

	private c() {
	}

	/**
	 * The reads must stay in the same order and use the same types as the writes in writeToParcel;
	 * moving or adding one field on only one side shifts every later value.
	 */
	private c(Parcel src) {
		this.q = src.readInt();
		this.r = src.readString();
		this.s = src.readString();
		this.t = src.readString();
		this.u = src.readInt();
		this.v = src.readInt();
		this.w = src.readInt();
		this.x = src.readInt();
		this.y = src.readInt();
		this.z = src.readInt();
		this.A = src.readInt();
		this.B = src.readFloat();
		this.C = src.readFloat();
		this.D = src.readFloat();
	}

	/**
	 * Returns field z, not b; the getters below likewise return a differently lettered field.
	 */
	public final int b() {
		return this.z;
	}

	public final String c() {
		return this.t;
	}

	public final int d() {
		return this.y;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final int e() {
		return this.x;
	}

	public final int f() {
		return this.w;
	}

	public final int g() {
		return this.v;
	}

	public final int h() {
		return this.u;
	}

	public final int i() {
		return this.A;
	}

	public final float j() {
		return this.B;
	}

	public final float k() {
		return this.C;
	}

	public final int n() {
		return this.q;
	}

	public final String p() {
		return this.s;
	}

	public final String q() {
		return this.r;
	}

	public final float r() {
		return this.D;
	}

	/**
	 * flags is ignored; the ints and strings are written first, then the three floats, matching
	 * the read order in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.q);
		dest.writeString(this.r);
		dest.writeString(this.s);
		dest.writeString(this.t);
		dest.writeInt(this.u);
		dest.writeInt(this.v);
		dest.writeInt(this.w);
		dest.writeInt(this.x);
		dest.writeInt(this.y);
		dest.writeInt(this.z);
		dest.writeInt(this.A);
		dest.writeFloat(this.B);
		dest.writeFloat(this.C);
		dest.writeFloat(this.D);
	}

	/**
	 * Parcelable.Creator that Android calls to unparcel instances; newArray returns an array of
	 * nulls of the given size.
	 */
	public static final class a implements Parcelable.Creator<c> {
		private a() {
		}

		@Override
		public c createFromParcel(Parcel parcel) {
			return new c(parcel);
		}

		@Override
		public c[] newArray(int size) {
			return new c[size];
		}
	}
}
