/*
 * Renders recipe sections with one text-row layout; each subclass only decides the text of its
 * rows.
 */
package com.bp.tracker.ui.activity.recipe

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.network.entity.resp.NutritionalComposition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// A recipe page's list: the rows it is given (setData), shown again on refresh().
abstract class RecipeListAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_recipe_text) {
    /**
     * Copies the list into a new mutable one, so later changes to the caller's list do not reach
     * the adapter.
     */
    fun setData(list: List<T>) = setNewInstance(list.toMutableList())

    fun refresh() = notifyDataSetChanged()
}

// The ingredients
class MaterialAdapter : RecipeListAdapter<String>() {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_text, item)
    }
}

// The steps, numbered
class StepAdapter : RecipeListAdapter<String>() {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The number comes from the row's position, so the first step reads "1. ...".
        holder.setText(R.id.tv_text, "${holder.layoutPosition + 1}. $item")
    }
}

// The nutrition facts
class NcAdapter : RecipeListAdapter<NutritionalComposition>() {
    override fun convert(holder: BaseViewHolder, item: NutritionalComposition) {
        // Each nutrient is shown as its name, a colon, then its value.
        holder.setText(R.id.tv_text, "${item.name}: ${item.value}")
    }
}
