/*
 * Holds shared styling for option-picker dialogs. The two getSelectPickerBuilder methods apply a
 * fixed set of colors, text sizes and line spacing to a builder the caller supplies, then return
 * that same builder so the caller can keep chaining. initChoiceArea builds a complete three-wheel
 * picker with its own button texts and title styling, then stores it in the static pvOptions
 * field.
 */
package com.bradanix.yxcm.util;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

@SuppressWarnings("all")
public class SelectPickerUtil {
    /**
     * Holds only the picker from the latest initChoiceArea call; each call replaces it.
     */
    protected static OptionsPickerView pvOptions;

    public static OptionsPickerBuilder getSelectPickerBuilder2(OptionsPickerBuilder builder) {//默认配置 dialog2 样式
        // Mutates the given builder in place; the returned object is the same instance that was
        // passed in.
        builder
                .setTitleText("title")//标题文字
                .setSubmitColor(Color.parseColor("#5C97F9"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setLineSpacingMultiplier(2.2f)
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中文本的颜色值
                .setContentTextSize(14);//滚轮文字大小
        return builder;
    }

    public static OptionsPickerBuilder getSelectPickerBuilder3(OptionsPickerBuilder builder) {//默认配置 dialog3 样式
        // Unlike the dialog2 style, this one sets no title and no center text color, so those stay
        // at the builder's defaults.
        builder
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentTextSize(14)//滚轮文字大小
                .setSubmitColor(Color.parseColor("#5C97F9"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setOutSideColor(0)//隐藏外部灰色
                .setLineSpacingMultiplier(2.2f)
                .setOutSideCancelable(true);//点击外部dismiss
        return builder;
    }

    public static OptionsPickerView initChoiceArea(Activity activity,
                                                   OnOptionsSelectListener listener, OnOptionsSelectChangeListener changeListener) {
        // Both listeners are passed straight to the builder. The select listener fires on confirm,
        // and the change listener fires while the wheels move.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, listener)
                .setOptionsSelectChangeListener(changeListener)
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setContentTextSize(14)//滚轮文字大小
                .setItemVisibleCount(5)//Optional设置选择器中可见项数。Default5.必须是奇数
                .setLineSpacingMultiplier(3.0f)
                .setTitleBgColor(Color.parseColor("#EEEEEE"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#5C97F9"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中文本的颜色值
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isRestoreItem(true);//切换时还原第一项
        // A new picker is built on every call; the returned instance is also the one now stored in
        // pvOptions.
        pvOptions = builder.build();
        return pvOptions;
    }

}
