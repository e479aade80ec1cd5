// Stand-in for the vendored GalleryFinal's ThemeConfig: small own replacement of the members this app calls; not the library's code.
package com.always.library.galleryfinal;

/**
 * Colour theme of the picker. The system picker that is opened draws itself, so a theme only
 * names a choice.
 */
public class ThemeConfig {
    /**
     * This is the only instance, because the constructor is private; it is only passed along and
     * never read.
     */
    public static final ThemeConfig GREEN = new ThemeConfig();

    private ThemeConfig() {
    }
}
