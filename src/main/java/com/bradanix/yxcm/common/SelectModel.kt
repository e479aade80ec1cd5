/*
 * Items carrying a mutable selection flag that BaseAdapter reads and writes.
 */
package com.bradanix.yxcm.common

interface SelectModel {
    var isSelected: Boolean
}
