/*
 * Walks every nested class of R by reflection and compares each field's constant with the id that
 * Resources.getIdentifier resolves for the same name. Names that res/ does not define are skipped.
 * At least 700 matches are required, so a lookup that silently finds nothing cannot pass, and two
 * mipmap ids are pinned by their numeric value.
 */
package com.bradanix.yxcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;

/** The first commit's R.java numbers stay: every resource res/ defines has the id R.java gives it. */
public class ResourceIdsTest extends AppTest {
    @Test
    public void definedResourcesKeepTheirHandWrittenIds() throws Exception {
        Resources res = app().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // R.styleable holds int arrays and attribute indexes rather than resource ids, so its
            // fields cannot be matched against getIdentifier.
            if (type == R.styleable.class) continue;
            for (Field f : type.getFields()) {
                String kind = type.getSimpleName(), pkg = app().getPackageName();
                int defined = res.getIdentifier(f.getName(), kind, pkg);
                // Style resource names use dots, while R spells the dots as underscores; a field
                // named Theme_App is therefore tried again as Theme.App.
                if (defined == 0 && type == R.style.class) defined = res.getIdentifier(f.getName().replace('_', '.'), kind, pkg);
                if (defined == 0) continue;
                assertEquals(kind + "/" + f.getName(), f.getInt(null), defined);
                checked++;
            }
        }
        // The floor guards against a package name or type name mismatch that would make every
        // lookup return 0 and skip everything.
        assertTrue(checked > 700);
        // AFragment hands these two mipmap ids over as strings
        assertEquals("xyhd_icon", res.getResourceEntryName(Integer.parseInt("2131624100")));
        assertEquals("xyfh_icon", res.getResourceEntryName(Integer.parseInt("2131624099")));
    }
}
