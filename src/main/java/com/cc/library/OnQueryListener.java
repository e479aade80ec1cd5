/*
 * Callback carrying a single text string on a query click.
 */
package com.cc.library;

public interface OnQueryListener {

    void onQueryClick(String text);

}
