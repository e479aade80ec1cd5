// Stand-in for ShareSDK (cn.sharesdk): small own replacement of the members this app calls; not the library's code.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Outcome of Platform.share. The stand-in never calls it: nothing is shared.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
