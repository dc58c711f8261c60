// Stands in for the maker's in-house MVVM library (com.frame.mvvm, not published): the app's ViewModel base.
package com.frame.mvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
