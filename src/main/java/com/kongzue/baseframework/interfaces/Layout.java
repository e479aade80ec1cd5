// Stand-in for Kongzue BaseFramework: small own replacement of the members this app calls; not the library's code.
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime because BaseActivity and BaseFragment read it by reflection; value is the layout
 * resource id to inflate.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
