package com.bp.tracker.ui.adapter

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.resp.Recipe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The recipe cards: title over the recipe's image (the row's info is its Recipe)
class RecipeAdapter : BaseQuickAdapter<InfoDetailBean, BaseViewHolder>(R.layout.item_recipe_card) {
    override fun convert(holder: BaseViewHolder, item: InfoDetailBean) {
        holder.setText(R.id.tv_title, (item.info as Recipe?)?.title)
    }
}
