package com.obsavel.inshow.home.ui.memory

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.inshow.home.databinding.HomeActivityMemoryRegularCleanupBindingImpl
import com.obsavel.inshow.home.databinding.HomeItemRegularCleanupRecordsBindingImpl
import com.obsavel.inshow.home.databinding.HomeItemSavePowerBindingImpl
import com.obsavel.inshow.home.databinding.HomeItemSpeedUpBindingImpl
import com.obsavel.inshow.home.databinding.HomeMemoryCleanActivityBindingImpl

/**
 * The memory screens' entries of the home mapper (inshow.home.DataBinderMapperImpl), which joins
 * the root mapper together with the rest of home; until then the tests add these to the root.
 */
object MemoryScreensMapper : DataBinderMapper() {
    private val tags = mapOf(
        "layout/home_memory_clean_activity_0" to R.layout.home_memory_clean_activity,
        "layout/home_item_speed_up_0" to R.layout.home_item_speed_up,
        "layout/home_item_save_power_0" to R.layout.home_item_save_power,
        "layout/home_activity_memory_regular_cleanup_0" to R.layout.home_activity_memory_regular_cleanup,
        "layout/home_item_regular_cleanup_records_0" to R.layout.home_item_regular_cleanup_records,
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.home_memory_clean_activity -> HomeMemoryCleanActivityBindingImpl(bindingComponent, view)
            R.layout.home_item_speed_up -> HomeItemSpeedUpBindingImpl(bindingComponent, view, view as LinearLayout)
            R.layout.home_item_save_power -> HomeItemSavePowerBindingImpl(bindingComponent, view, 0)
            R.layout.home_activity_memory_regular_cleanup -> HomeActivityMemoryRegularCleanupBindingImpl(bindingComponent, view)
            R.layout.home_item_regular_cleanup_records -> HomeItemRegularCleanupRecordsBindingImpl(bindingComponent, view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String): Int = tags[tag] ?: 0

    /** Also starts what the Application starts for these screens: MMKV and ARouter (its own service group). */
    fun install(app: android.app.Application) {
        com.obsavel.framework.common.utils.MyMmkv.init(app)
        com.alibaba.android.arouter.launcher.ARouter.init(app)
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .addRouteGroup(com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`())
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        val root = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null)
        MergedDataBinderMapper::class.java.getDeclaredMethod("addMapper", DataBinderMapper::class.java)
            .apply { isAccessible = true }.invoke(root, this)
    }
}
