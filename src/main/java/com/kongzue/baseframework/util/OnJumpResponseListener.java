// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.util;

/**
 * BaseActivity removes the entry before posting, so one jump yields at most one call.
 */
public interface OnJumpResponseListener {
    /**
     * Runs once on the main thread when the started activity finishes. The parameter is what it
     * passed to setResponse, or null when it set nothing.
     */
    void OnResponse(JumpParameter parameter);
}
