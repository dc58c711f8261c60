package com.bp.tracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bp.tracker.network.entity.resp.ProductGoods

// The subscription screen's goods: all the backend sells, the one the user holds now, and the list shown
class SubscribeViewModel : ViewModel() {
    var allGoods: List<ProductGoods> = emptyList()
    val selectedGoods = MutableLiveData<ProductGoods?>()
    val goodsList = MutableLiveData<List<ProductGoods>?>()
}
