package com.samvat.marathicalander;

/** Binding variable ids; the binding classes use these values. */
public class BR {
    public static final int _all = 0;
    public static final int clickHandler = 5;
    public static final int pitraDosha = 23;
    public static final int holiday = 39;
    public static final int text = 50;
}
