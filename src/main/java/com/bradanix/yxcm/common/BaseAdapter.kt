/*
 * Generic RecyclerView adapter that inflates one layout per row, forwards clicks and long clicks,
 * and can manage single or multiple choice through a CheckBox. The checkbox id is set by
 * setSingleChoice or setMultipleChoice. Subclasses fill rows in the abstract
 * onBindViewHolder(holder, data). Selection lives in each item's isSelected flag, so items must
 * implement SelectModel once a checkbox id is set.
 */
package com.bradanix.yxcm.common

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(val layoutId: Int) : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * When true, the whole row toggles the box and the box ignores taps; when false, changes to
     * the box drive the selection.
     */
    private var isItem = false
    private var isSingle = false
    private lateinit var recyclerView: RecyclerView
    /**
     * -1 means no single choice has been made yet.
     */
    private var selectPosition = -1
    /**
     * -1 turns off all selection handling.
     */
    private var cbId = -1
    /**
     * Scratch list filled by multiple-choice clicks and rebuilt from scratch by getSelect.
     */
    private var list: ArrayList<in SelectModel> = ArrayList()

    //设置单选干预
    fun setSingleChoice(recyclerView: RecyclerView, @IdRes idRes: Int, isItem: Boolean = false) {
        // Read only by single-choice clicks to find the previous row, and it must be set before
        // such a click.
        this.recyclerView = recyclerView
        cbId = idRes
        isSingle = true
        this.isItem = isItem
    }

    //设置多选干预
    fun setMultipleChoice(@IdRes idRes: Int, isItem: Boolean = false) {
        cbId = idRes
        isSingle = false
        this.isItem = isItem
    }

    var datas: List<T> = ArrayList()
        set(value) {
            field = value
            //初始化 选择位置
            selectPosition = -1
            notifyDataSetChanged()
        }
    var onItemClick: (model: T) -> Unit = {}
    var onItemLongClick: (model: T) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = parent.inflate(layoutId)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val model = datas[holder.adapterPosition]

        if (cbId != -1) {
            if (isItem) {
                // Lets the row click own the toggle, so a tap on the box does not change it on its
                // own.
                holder.findView<CheckBox>(cbId).isClickable=false
            } else {
                holder.findView<CheckBox>(cbId).setOnCheckedChangeListener { buttonView, isChecked ->
                    // Setting a box to its model's state (binding, unchecking the old choice) is no user's change.
                    if (isChecked == (datas[holder.adapterPosition] as SelectModel).isSelected) return@setOnCheckedChangeListener
                    if (isSingle)
                        setSingleChoiceOnClick(holder, holder.adapterPosition)
                    else
                        setMultipleChoiceOnClick(holder, holder.adapterPosition)
                }
            }
            val cb = holder.findView<CheckBox>(cbId)
            // Set after the listener is attached; the guard inside the listener makes this
            // bind-time change a no-op.
            cb.isChecked = (model as SelectModel).isSelected
        }
        holder.itemView.setOnClickListener {
            if (cbId != -1 && isItem) {
                if (isSingle)
                    setSingleChoiceOnClick(holder, holder.adapterPosition)
                else
                    setMultipleChoiceOnClick(holder, holder.adapterPosition)
            }
            // Runs after the selection update, so the callback sees the new state.
            onItemClick(datas[holder.adapterPosition])
        }

        holder.itemView.setOnLongClickListener {
            onItemLongClick(datas[holder.adapterPosition])
            // Returning true consumes the long press, so no click follows it.
            true
        }
        onBindViewHolder(holder, model)
    }

    //设置单选
    @SuppressLint("NotifyDataSetChanged")
    private fun setSingleChoiceOnClick(nowholder: BaseViewHolder, position: Int) {
        if (selectPosition != -1) {
            (datas[selectPosition] as SelectModel).isSelected = false
            //当前显示的holder 就从当前holder中找 否则更新
            val holder = recyclerView.findViewHolderForLayoutPosition(selectPosition)
            // A visible previous row is unchecked directly, and the guard ignores that change; an
            // offscreen row is redrawn from its cleared flag.
            if (holder != null)
                (holder as BaseViewHolder).findView<CheckBox>(cbId).isChecked = false
            else
                notifyItemChanged(selectPosition)
        }
        // Choosing the already selected row again keeps it selected; single mode never deselects.
        selectPosition = position
        (datas[selectPosition] as SelectModel).isSelected = true
        nowholder.findView<CheckBox>(cbId).isChecked = true
    }

    //设置多选
    private fun setMultipleChoiceOnClick(holder: BaseViewHolder, position: Int) {
        val cb = holder.findView<CheckBox>(cbId)
        // In row mode the box is not clickable, so it is flipped here; otherwise the user has
        // already changed it.
        if (isItem) cb.isChecked = !cb.isChecked
        val model = datas[position] as SelectModel

        if (cb.isChecked) list.add(model)
        else {
            list.remove(model)
        }
        model.isSelected = cb.isChecked
    }

    /**
     * Returns the same list instance each time, so a result kept from an earlier call is
     * overwritten.
     */
    fun getSelect(): ArrayList<in SelectModel> {
        list.clear()
        if (isSingle) {
            // nothing selected yet in single mode
            if (selectPosition != -1) list.add(datas[selectPosition] as SelectModel)
        } else {
            for (model in datas as List<SelectModel>) {
                if (model.isSelected) list.add(model)
            }
        }
        return list
    }


    /**
     * Leaves selectPosition untouched, so single mode keeps its old index after a bulk change.
     */
    fun allSelect(isSelect: Boolean) {
        for (model in datas as List<SelectModel>) {
            model.isSelected = isSelect
        }
        notifyDataSetChanged()
    }

    abstract fun onBindViewHolder(holder: BaseViewHolder, data: T)

    override fun getItemCount(): Int = datas.size
}
