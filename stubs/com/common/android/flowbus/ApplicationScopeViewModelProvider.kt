// Stands in for the maker's in-house event bus (com.common.android.flowbus, not published): the store of the
// ViewModels that live as long as the application, which holds the bus (EventBusCore).
package com.common.android.flowbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store

    fun provideViewModel(): ViewModel =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(EventBusCore::class.java)
}
