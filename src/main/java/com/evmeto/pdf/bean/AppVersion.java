package com.evmeto.pdf.bean;

/**
 * The data of the version-info answer, kept as JSON in the "appVersionInfor" preference.
 */
public class AppVersion {
    public int version_code;

    public int getVersion_code() {
        return version_code;
    }
}
