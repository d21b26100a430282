package com.midanor.samvat.inAppADs.adFree;

/** One app of the download offer, as the offer list gives it, and whether it is installed here. */
public class AppDownoladOffer_item {
    private String packagename;
    private String name;
    private String desc;
    private String icon;
    private String url;
    private boolean installStatus;

    public String getPackagename() {
        return packagename;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(boolean installStatus) {
        this.installStatus = installStatus;
    }

    @Override
    public String toString() {
        return name + " (" + packagename + ") installed=" + installStatus;
    }
}
