package com.bp.tracker.ui.adapter

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.model.InfoDetailBean
import com.bp.tracker.network.entity.resp.Recipe
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The health tab's recipes: a card per recipe
class RecipeAdapter : BaseMultiItemQuickAdapter<InfoDetailBean, BaseViewHolder>() {
    init {
        addItemType(DataType.Data.ordinal, R.layout.item_recipe_card)
        addChildClickViewIds(R.id.iv_bg)
    }

    override fun convert(holder: BaseViewHolder, item: InfoDetailBean) {
        holder.setText(R.id.tv_title, (item.info as? Recipe)?.title)
    }
}
