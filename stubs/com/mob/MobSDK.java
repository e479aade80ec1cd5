// Stand-in for MobSDK (com.mob): small own replacement of the members this app calls; not the library's code.
package com.mob;

public class MobSDK {

    /** Records nothing and calls nothing back; the app passes null as the callback. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
