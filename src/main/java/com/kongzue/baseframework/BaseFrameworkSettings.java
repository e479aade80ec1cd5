// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework;

/**
 * Process-wide switches read statically: a new value applies to the next read on any thread.
 */
public class BaseFrameworkSettings {
    /**
     * Gates LogUtil output. App writes it from the background initSDKs thread, hence volatile.
     */
    public static volatile boolean DEBUGMODE = true;
    /**
     * Set by App; nothing here reads it.
     */
    public static volatile boolean BETA_PLAN = false;
}
