/*
 * Gives subclasses a view binding: they build it in initViewBinding, and then put their setup in
 * initEventAndData.
 */
package com.bp.tracker.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

// The app's activity base: shows the binding initViewBinding makes, then runs initEventAndData.
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Unset until onCreate, so getViewBinding throws if called earlier.
     */
    private lateinit var viewBinding: VB

    abstract fun initViewBinding(): VB

    open fun initEventAndData() {}

    fun getViewBinding(): VB = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the binding exists and is on screen before initEventAndData runs.
        viewBinding = initViewBinding()
        setContentView(viewBinding.root)
        initEventAndData()
    }
}
