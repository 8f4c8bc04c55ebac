// Stand-in for XXPermissions' Permission constants (com.hjq.permissions), which are not served; only those the app uses.
package com.hjq.permissions;

public final class Permission {

    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
