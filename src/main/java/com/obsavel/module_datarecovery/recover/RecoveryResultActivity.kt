/*
 * Shows the outcome of a data recovery run and picks one of three layouts (all succeeded, partly
 * failed, all failed) from the success and fail counts and the optional fail reason filled from
 * route extras. The buttons in each layout route to the result list, the recovery home screen or
 * back to the result list to retry. Every route is followed by finish(), so this screen never
 * stays on the back stack.
 */
package com.obsavel.module_datarecovery.recover

import android.content.Intent
import android.view.View
import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.module_datarecovery.databinding.DrActivityRecoveryResultBinding

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/datarecovery/result_success")
@AndroidEntryPoint
class RecoveryResultActivity : Hilt_RecoveryResultActivity<DrActivityRecoveryResultBinding, BaseViewModel>() {

    /**
     * Each extra falls back to its default when absent, so a missing count reads as 0 and, with
     * both counts 0, the screen shows the all-failed layout.
     */
    @Autowired(name = "key_success_count") @JvmField var successCount: Int = DEFAULT_ZERO
    @Autowired(name = "key_fail_count") @JvmField var failCount: Int = DEFAULT_ZERO
    @Autowired(name = "key_fail_reason") @JvmField var failReason: String? = null
    // 扫描类型，返回结果列表时传回
    @Autowired(name = "key_scan_type") @JvmField var scanType: String = ""

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override val viewModel: BaseViewModel by viewModels()

    override fun viewModelId(): Int = 20

    override fun layoutResId(): Int = R.layout.dr_activity_recovery_result

    /**
     * With a scan type, this reopens the result list for that type. Without one, it routes home
     * with CLEAR_TOP and SINGLE_TOP, which reuses an existing home screen and drops the activities
     * above it.
     */
    fun navigateToFolderList() {
        if (scanType.isNotEmpty()) {
            routeTo("/datarecovery/result", {
                withString("key_scan_type", scanType)
            })
        } else {
            routeTo("/datarecovery/home", {
                withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        }
        // This runs after either route, so the result screen is closed whichever path was taken.
        finish()
    }

    /** Extras for RecoveryResultClickListener's retry routes: both carry the scan type on. */
    fun partialFailureRoute(): Postcard.() -> Unit = { withString("key_scan_type", scanType) }

    /**
     * This builds the same extra as partialFailureRoute, so applying either lambda to a Postcard
     * passes scanType along.
     */
    fun allFailedRoute(): Postcard.() -> Unit = { withString("key_scan_type", scanType) }

    override fun initView() {
        super.initView()
        // The action bar is hidden so that only the layout's own icon, title and buttons show.
        supportActionBar?.hide()
        // Branch choice from the counts: success 5 and fail 0 gives all-succeeded, 3 and 2 gives
        // partial, and 0 and 4 or 0 and 0 fall to the all-failed branch.
        if (failCount == DEFAULT_ZERO && successCount > DEFAULT_ZERO) {
            // 全成功
            binding.ivStatusIcon.setImageResource(R.drawable.dr_ic_recover_success)
            // The cm3 string is formatted with the success count passed as text.
            binding.tvTitle.text = getString(R.string.cm3, successCount.toString())
            binding.tvSubtitle.text = getString(R.string.cp390)
            binding.tvSubtitle.visibility = View.VISIBLE
            // The stats row is hidden because a single count in the title is enough when nothing
            // failed.
            binding.layoutStats.visibility = View.GONE
            binding.btnPrimary.text = getString(R.string.cp391)
            binding.btnPrimary.setOnClickListener { navigateToFolderList() }
            binding.btnSecondary.visibility = View.VISIBLE
            binding.btnSecondary.text = getString(R.string.cp392)
            // This calls the overridden onBackPressed, so it goes home rather than popping to the
            // previous screen.
            binding.btnSecondary.setOnClickListener { onBackPressed() }
            binding.btnTertiary.visibility = View.GONE
        } else if (successCount > DEFAULT_ZERO && failCount > DEFAULT_ZERO) {
            // 部分成功
            binding.ivStatusIcon.setImageResource(R.drawable.dr_ic_recover_warning)
            binding.tvTitle.text = getString(R.string.cp393)
            // The property is copied to a local so the null-or-empty check can smart-cast it.
            val reason = failReason
            if (!reason.isNullOrEmpty()) {
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvSubtitle.text = reason
            } else {
                binding.tvSubtitle.visibility = View.GONE
            }
            binding.layoutStats.visibility = View.VISIBLE
            binding.tvSuccessCount.text = "$successCount"
            binding.tvFailCount.text = "$failCount"
            binding.btnPrimary.text = getString(R.string.cp395)
            // This always routes to the result list, even when scanType is empty, unlike
            // navigateToFolderList, which falls back to home in that case.
            binding.btnPrimary.setOnClickListener {
                routeTo("/datarecovery/result", {
                    withString("key_scan_type", scanType)
                })
                finish()
            }
            binding.btnSecondary.visibility = View.VISIBLE
            binding.btnSecondary.text = getString(R.string.cp391)
            binding.btnSecondary.setOnClickListener { navigateToFolderList() }
            binding.btnTertiary.visibility = View.VISIBLE
            binding.btnTertiary.text = getString(R.string.cp392)
            binding.btnTertiary.setOnClickListener { onBackPressed() }
        } else {
            // 全失败
            binding.ivStatusIcon.setImageResource(R.drawable.dr_ic_recover_fail)
            binding.tvTitle.text = getString(R.string.cp396)
            val reason = failReason
            if (!reason.isNullOrEmpty()) {
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvSubtitle.text = reason
            } else {
                // 即使没有传 failReason，全失败时也显示默认失败原因
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvSubtitle.text = getString(R.string.cp401)
            }
            binding.layoutStats.visibility = View.GONE
            binding.btnPrimary.text = getString(R.string.retry)
            binding.btnPrimary.setOnClickListener {
                routeTo("/datarecovery/result", {
                    withString("key_scan_type", scanType)
                })
                finish()
            }
            binding.btnSecondary.visibility = View.VISIBLE
            binding.btnSecondary.text = getString(R.string.cp402)
            binding.btnSecondary.setOnClickListener { navigateToFolderList() }
            binding.btnTertiary.visibility = View.GONE
        }
    }

    /**
     * Back always routes home with the same flags as navigateToFolderList's fallback and then
     * finishes, so the system back key never just returns to the previous screen.
     */
    override fun onBackPressed() {
        routeTo("/datarecovery/home", {
            withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
        finish()
    }
}
