/*
 * Opens the third tab for one agent and checks that its web view loaded NoteUtil.SXY followed by
 * that agent's name, with JavaScript enabled.
 */
package com.bradanix.yxcm.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.fragment.CFragment;
import com.bradanix.yxcm.util.NoteUtil;

import org.junit.Test;

public class SchoolTest extends MainTest {
    /** The business-school tab loads its H5 page for this agent, with scripts on. */
    @Test
    public void schoolPageForTheAgent() {
        WebView page = fragment(onTab("13800000001", 2), CFragment.class).getView().findViewById(R.id.main_webview);
        // The agent's name is joined to the base address exactly as stored, with no encoding
        // added.
        assertEquals(NoteUtil.SXY + "明远商贸", shadowOf(page).getLastLoadedUrl());
        assertEquals(true, page.getSettings().getJavaScriptEnabled());
    }
}
