// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.components;

/** The legend; the app only switches it off, so it is not drawn. */
public class Legend extends ComponentBase {
}
