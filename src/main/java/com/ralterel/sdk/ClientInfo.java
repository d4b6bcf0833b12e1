package com.ralterel.sdk;

/**
 * What a client reports about its device and build. Any value may be null.
 */
public abstract class ClientInfo {
    public abstract String getApplicationBuild();

    public abstract String getCountry();

    public abstract String getDevice();

    public abstract String getFingerprint();

    public abstract String getHardware();

    public abstract String getLocale();

    public abstract String getManufacturer();

    public abstract String getMccMnc();

    public abstract String getModel();

    public abstract String getOsBuild();

    public abstract String getProduct();

    /**
     * Boxed so the version can be null like the other values; check it before unboxing.
     */
    public abstract Integer getSdkVersion();
}
