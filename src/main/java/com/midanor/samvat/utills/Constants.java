package com.midanor.samvat.utills;

public class Constants {
    /** The app that shared images go to. */
    public static final String WHATS_APP_SHARE = "com.whatsapp";
}
