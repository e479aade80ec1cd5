/*
 * Row callbacks for click, move-to-top and delete, each given the adapter position.
 */
package com.bradanix.yxcm.leftswipe;

public interface OnItemActionListener {
    void OnItemClick(int position);
    void OnItemTop(int position);
    void OnItemDelete(int position);
}
