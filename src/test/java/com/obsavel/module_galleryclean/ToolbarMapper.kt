package com.obsavel.module_galleryclean

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBindingImpl
import com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBindingImpl

/**
 * Maps the framework's two toolbar layouts that gallery screens include, while
 * com.obsavel.framework.common.DataBinderMapperImpl is not in this branch's build.
 */
class ToolbarMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.common_layout_toolbar -> CommonLayoutToolbarBindingImpl(component, view)
        R.layout.common_layout_transparent_toolbar -> CommonLayoutTransparentToolbarBindingImpl(component, view)
        else -> null
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0

    companion object {
        fun register() {
            val root = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null)
            MergedDataBinderMapper::class.java.getDeclaredMethod("addMapper", DataBinderMapper::class.java)
                .apply { isAccessible = true }.invoke(root, ToolbarMapper())
        }
    }
}
