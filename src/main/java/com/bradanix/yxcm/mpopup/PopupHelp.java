/*
 * Callback pair for a prompt's confirm and cancel buttons, used by PopupWindowUtils.hintPopShow.
 */
package com.bradanix.yxcm.mpopup;

public interface PopupHelp {

    void yes();

    void no();
}
