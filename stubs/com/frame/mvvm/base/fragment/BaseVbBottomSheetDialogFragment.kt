// Stands in for the maker's in-house MVVM library (com.frame.mvvm, not published): a bottom-sheet dialog that
// inflates its ViewBinding (the VB type argument, through the binding class's static inflate).
package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

abstract class BaseVbBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var binding: VB

    // The binding once the view is made, else null
    val mBinding: VB? get() = if (this::binding.isInitialized) binding else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(javaClass, inflater, container)
        return binding.root
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, javaClass.simpleName)
    }

    private companion object {
        // Finds the ViewBinding class among the type arguments of the class chain and calls its inflate
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> inflateBinding(type: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
            var c: Class<*>? = type
            while (c != null) {
                val args = (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments.orEmpty()
                val vb = args.filterIsInstance<Class<*>>().firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (vb != null) {
                    val inflate = vb.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    return inflate.invoke(null, inflater, parent, false) as VB
                }
                c = c.superclass
            }
            throw IllegalStateException("no ViewBinding type argument on $type")
        }
    }
}
