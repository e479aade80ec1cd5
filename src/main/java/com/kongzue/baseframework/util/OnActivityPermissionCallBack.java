// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.util;

/**
 * T is the type of the foreground activity that asked for the permissions.
 */
public interface OnActivityPermissionCallBack<T> {
    /**
     * permissions is the array that was asked for, all of it granted.
     */
    void onSuccess(T activity, String[] permissions);

    /**
     * activity may be null when no foreground activity could be found.
     */
    void onFail(T activity);
}
