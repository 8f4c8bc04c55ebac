// Stand-in for XXPermissions' OnPermission (com.hjq.permissions), which is not served; written from this app's callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /**
     * granted: the requested permissions that are granted; all: whether every requested one is.
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * denied: the requested permissions that are not granted; never: whether one of them may no
     * longer be asked for (the system would not show its dialog again).
     */
    void noPermission(List<String> denied, boolean never);
}
