/*
 * Scans one social app's files and deletes the selected ones. The key_from extra picks an APPS
 * entry, which gives the package to scan and the name for the title. AppCleanAdapter reports every
 * selection change to updateSelection, which sums the groups' selected sizes into the delete
 * button. deleteSelectedFiles disables that button and hands the package to the view model for
 * deletion. Results come back through the groups and deletedSize LiveData.
 */
package com.obsavel.inshow.home.ui.appclean

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.utils.FileUtil
import com.obsavel.framework.core.BR
import com.obsavel.inshow.home.databinding.HomeAppCleanActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Social-app clean: lists the chosen app's files by kind (AppCleanViewModel) and deletes the
 * selection through CleanActionClickListener (its "don't remind" confirmation first).
 */
@AndroidEntryPoint
@Route(path = "/home/appClean")
class AppCleanActivity : Hilt_AppCleanActivity<HomeAppCleanActivityBinding, AppCleanViewModel>() {

    override val viewModel: AppCleanViewModel by viewModels()

    override fun layoutResId() = R.layout.home_app_clean_activity

    override fun viewModelId() = BR.viewModel

    /** key_from_app_clean_{ins, facebook, whatsapp, tiktok}; anything else is TikTok. */
    @JvmField
    @Autowired(name = "key_from")
    var from: String = ""

    /**
     * Read on every access. An unknown or empty key falls back to the TikTok entry, which getValue
     * requires to exist in APPS.
     */
    private val app get() = APPS[from] ?: APPS.getValue("key_from_app_clean_tiktok")

    private val adapter = AppCleanAdapter { updateSelection() }

    override fun initView() {
        super.initView()
        supportActionBar?.title = app.second
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.scan(app.first)
    }

    override fun initObserver() {
        viewModel.groups.observe(this) {
            binding.loading.visibility = View.GONE
            adapter.setList(it)
            // The total covers every file in every group, selected or not.
            binding.tvTotalSize.text = FileUtil.getFileSizeFormat(it.sumOf { group -> group.fileSize }, Long.MAX_VALUE)
            // Runs after setList so the button matches the new groups.
            updateSelection()
        }
        viewModel.deletedSize.observe(this) {
            Toast.makeText(this, getString(R.string.app_clean_deleted, FileUtil.getFileSizeFormat(it, Long.MAX_VALUE)), Toast.LENGTH_SHORT).show()
        }
    }

    override fun initListener() {
        binding.btnClean.setOnClickListener(CleanActionClickListener(this, 2))
    }

    fun deleteSelectedFiles() {
        // The button stays disabled until updateSelection runs again and finds a selected size
        // above 0.
        binding.btnClean.isEnabled = false
        viewModel.deleteSelected(app.first)
    }

    private fun updateSelection() {
        // Reads the LiveData's current value, so before the first scan result the size is 0 and
        // the button stays disabled.
        val size = viewModel.groups.value.orEmpty().sumOf { it.getSelectedSize() }
        binding.btnClean.text = getString(R.string.app_clean_delete, FileUtil.getFileSizeFormat(size, Long.MAX_VALUE))
        binding.btnClean.isEnabled = size > 0
    }

    companion object {
        /** key_from to the app's package and name. */
        private val APPS = mapOf(
            "key_from_app_clean_ins" to ("com.instagram.android" to "Instagram"),
            "key_from_app_clean_facebook" to ("com.facebook.katana" to "Facebook"),
            "key_from_app_clean_whatsapp" to ("com.whatsapp" to "WhatsApp"),
            "key_from_app_clean_tiktok" to ("com.zhiliaoapp.musically" to "TikTok"),
        )
    }
}
