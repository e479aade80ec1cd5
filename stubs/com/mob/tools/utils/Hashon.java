// Stand-in for MobSDK (com.mob): small own replacement of the members this app calls; not the library's code.
package com.mob.tools.utils;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Turns maps and objects into JSON text; the app only logs it.
 */
public class Hashon {

    public String fromHashMap(HashMap map) {
        return new Gson().toJson(map);
    }

    public String fromObject(Object object) {
        return new Gson().toJson(object);
    }
}
