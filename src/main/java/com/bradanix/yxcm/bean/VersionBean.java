/*
 * Holds, read-only, the newest version string, the minVersion string, the download address and the
 * release text; both versions are strings, so any comparison is left to the caller.
 */
package com.bradanix.yxcm.bean;

/**
 * The newest app version and where to get it.
 */
public class VersionBean {

    private String version;
    private String minVersion;
    private String downUrl;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getContent() {
        return content;
    }
}
