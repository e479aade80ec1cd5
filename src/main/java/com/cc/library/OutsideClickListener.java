/*
 * Reports whether a touch fell outside, with the BaseSmartDialog involved.
 */
package com.cc.library;

public interface OutsideClickListener {

    void outsideClick(boolean isOutside, BaseSmartDialog dialog);

}
