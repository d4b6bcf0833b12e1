/*
 * Immutable value object holding Android device, locale, carrier and build details, exposed
 * through the getters that ClientInfo declares. All twelve fields are set once in the constructor
 * and any of them may be null. Equality and hashing work field by field, reading the other side
 * through ClientInfo getters, so an instance can equal any ClientInfo with the same values, and
 * the hash mixes the same twelve fields so that equal objects hash alike.
 */
package com.ralterel.sdk;

public final class AndroidClientInfo extends ClientInfo {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    /**
     * Boxed so that an unknown SDK level can be held as null, like the String fields.
     */
    public final Integer sdkVersion;

    /**
     * Parameter order differs from field declaration order, and every argument after sdkVersion is
     * a String, so a swapped argument compiles unnoticed; callers must pass values in exactly this
     * order.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public final String getCountry() {
        return this.country;
    }

    @Override
    public final String getDevice() {
        return this.device;
    }

    @Override
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final String getLocale() {
        return this.locale;
    }

    @Override
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    @Override
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public final String getProduct() {
        return this.product;
    }

    @Override
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final String toString() {
        // Fields are printed in constructor order; the last value and the closing brace are handed
        // to ToStringHelper.build, whose return value is the finished string.
        StringBuilder sb = new StringBuilder();
        sb.append("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        return ToStringHelper.build(sb, this.applicationBuild, "}");
    }

    /**
     * Accepts any ClientInfo, not only this class, and reads the other object through its getters,
     * so a different ClientInfo subclass holding equal values compares equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) obj;
        // Each clause is a null-safe inequality test: two nulls match, a null against a value
        // mismatches, otherwise String or Integer equals decides; any mismatch among the first
        // eleven fields returns false at once.
        if ((sdkVersion != null ? !sdkVersion.equals(clientInfo.getSdkVersion()) : clientInfo.getSdkVersion() != null) || (model != null ? !model.equals(clientInfo.getModel()) : clientInfo.getModel() != null) || (hardware != null ? !hardware.equals(clientInfo.getHardware()) : clientInfo.getHardware() != null) || (device != null ? !device.equals(clientInfo.getDevice()) : clientInfo.getDevice() != null) || (product != null ? !product.equals(clientInfo.getProduct()) : clientInfo.getProduct() != null) || (osBuild != null ? !osBuild.equals(clientInfo.getOsBuild()) : clientInfo.getOsBuild() != null) || (manufacturer != null ? !manufacturer.equals(clientInfo.getManufacturer()) : clientInfo.getManufacturer() != null) || (fingerprint != null ? !fingerprint.equals(clientInfo.getFingerprint()) : clientInfo.getFingerprint() != null) || (locale != null ? !locale.equals(clientInfo.getLocale()) : clientInfo.getLocale() != null) || (country != null ? !country.equals(clientInfo.getCountry()) : clientInfo.getCountry() != null) || (mccMnc != null ? !mccMnc.equals(clientInfo.getMccMnc()) : clientInfo.getMccMnc() != null)) {
            return false;
        }
        // The last field decides the result directly, with the same null rules as the clauses
        // above.
        if (applicationBuild != null) {
            return applicationBuild.equals(clientInfo.getApplicationBuild());
        }
        if (clientInfo.getApplicationBuild() == null) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals: each step XORs the running value with a
     * field's hash (0 for null) and multiplies by 1000003, letting int overflow wrap silently.
     */
    @Override
    public final int hashCode() {
        int applicationBuildHash = 0;
        // The seed 1000003 is XORed with the first hash; with sdkVersion null this gives 1000003 *
        // 1000003 = 1000006000009, which wraps to -721379959 as an int.
        int sdkVersionHash = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        int modelHash = (sdkVersionHash ^ (model == null ? 0 : model.hashCode())) * 1000003;
        int hardwareHash = (modelHash ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        int deviceHash = (hardwareHash ^ (device == null ? 0 : device.hashCode())) * 1000003;
        int productHash = (deviceHash ^ (product == null ? 0 : product.hashCode())) * 1000003;
        int osBuildHash = (productHash ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        int manufacturerHash = (osBuildHash ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        int fingerprintHash = (manufacturerHash ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        int localeHash = (fingerprintHash ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        int countryHash = (localeHash ^ (country == null ? 0 : country.hashCode())) * 1000003;
        int mccMncHash = (countryHash ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        // applicationBuild is XORed in without a final multiplication, so when it is null the
        // result is just mccMncHash.
        if (applicationBuild != null) {
            applicationBuildHash = applicationBuild.hashCode();
        }
        return mccMncHash ^ applicationBuildHash;
    }
}
