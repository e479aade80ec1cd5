/*
 * Reports a tapped row's position together with its JSONObject data.
 */
package com.cc.library;

import org.json.JSONObject;

public interface OnItemClickListener {

    void onItemClick(int position, JSONObject object);

}
