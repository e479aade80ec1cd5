// Stand-in for ShareSDK (cn.sharesdk): small own replacement of the members this app calls; not the library's code.
package cn.sharesdk.framework.loopshare;

/**
 * Listener given to ShareSDK.prepareLoopShare. The stand-in never calls it.
 */
public interface LoopShareResultListener {

    void onResult(Object result);

    void onError(Throwable t);
}
