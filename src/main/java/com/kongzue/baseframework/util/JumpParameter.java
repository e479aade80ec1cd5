// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Values handed between activities in memory; they are never parcelled.
 */
public class JumpParameter {
    /**
     * Holds values by reference. Any type is accepted, and a later put with the same key replaces
     * the earlier value.
     */
    private final Map<String, Object> values = new HashMap<>();

    public JumpParameter put(String key, Object value) {
        values.put(key, value);
        // Returns this so calls chain, e.g. new JumpParameter().put("a", 1).put("b", "x").
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * Null when the key is absent or its value is not a String.
     */
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * 0 when the key is absent or its value is not an Integer (deviceNum travels as an Integer).
     */
    public int getInt(String key) {
        Object value = values.get(key);
        // Unboxed through the cast; a Long or a numeric String also yields 0.
        return value instanceof Integer ? (Integer) value : 0;
    }
}
