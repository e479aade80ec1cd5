// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.util;

public interface OnPermissionResponseListener {
    /**
     * Receives the asked permissions, every one of them granted.
     */
    void onSuccess(String[] permissions);

    /**
     * Also called when no activity was available to ask through.
     */
    void onFail();
}
