package com.bradanix.yxcm.bean

import com.bradanix.yxcm.common.SelectModel

/**
 * Category item with a resource code, a label and a selection flag.
 */
class ClassifBean(var code: String = "", var name: String = "", override var isSelected: Boolean = false) : SelectModel
