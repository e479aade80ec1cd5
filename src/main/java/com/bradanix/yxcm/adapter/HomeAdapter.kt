/*
 * Binds one category cell in a grid: sizes the cell from the screen width, shows the item's icon
 * and label, and picks a corner badge from the label text.
 */
package com.bradanix.yxcm.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bradanix.yxcm.R
import com.bradanix.yxcm.bean.ClassifBean
import com.bradanix.yxcm.common.BaseAdapter
import com.bradanix.yxcm.common.BaseViewHolder
import com.bradanix.yxcm.util.ScreenUtils
import com.bradanix.yxcm.util.ShareConfig

class HomeAdapter(layoutId: Int) : BaseAdapter<ClassifBean>(layoutId) {
    override fun onBindViewHolder(holder: BaseViewHolder, data: ClassifBean) {
        var params = holder.itemView.layoutParams
        // Integer width: screen width minus 60 pixels, split by ShareConfig.COUNT; for example,
        // 1080 pixels with COUNT 4 gives (1080 - 60) / 4 = 255.
        params.width = (ScreenUtils.getScreenWidth(holder.convertView.context) - 60) / ShareConfig.COUNT
        holder.itemView.layoutParams = params

        // The code string must hold a numeric drawable resource id; toInt throws
        // NumberFormatException on any other text.
        holder.itemView.findViewById<ImageView>(R.id.img_item_home_classif).setImageResource(data.code.toInt())
        holder.itemView.findViewById<TextView>(R.id.tv_item_home_classif).text = data.name
        // The badge is chosen by exact label match; every path sets visibility, because a recycled
        // cell keeps whatever badge it showed before.
        if (data.name == "兑换订单") {
            holder.itemView.findViewById<ImageView>(R.id.img_item_home_classif_hot).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.img_item_home_classif_hot).setImageResource(R.mipmap.new_icon)
        } else if (data.name == "星耀活动" || data.name == "星耀分红") {
            holder.itemView.findViewById<ImageView>(R.id.img_item_home_classif_hot).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.img_item_home_classif_hot).setImageResource(R.mipmap.hot_icon)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.img_item_home_classif_hot).visibility = View.GONE
        }
    }
}
