package com.bp.tracker.ui.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

// The app's fragment base: inflates the VB binding (through its static inflate), makes the VM view model, then
// runs initView and observeData.
abstract class BaseFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {

    var binding: VB? = null

    lateinit var viewModel: VM

    val hostActivity: Activity get() = requireActivity()

    fun hostActivity(): Activity = requireActivity()

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observeData() {}

    open fun observeViewModels() {}

    open fun onPageShown() {}

    fun viewModel(): VM = viewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = typeArgument(1).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return (inflate.invoke(null, inflater, container, false) as VB).also { binding = it }.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(typeArgument(0) as Class<VM>)
        initView(savedInstanceState)
        observeData()
        observeViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun typeArgument(index: Int) =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>
}
