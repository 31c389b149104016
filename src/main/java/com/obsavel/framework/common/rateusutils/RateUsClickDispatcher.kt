/*
 * Dispatches clicks from the rate-us dialog's rating images and from the usage-stats permission
 * dialog's continue button. The kind chooses the DialogSettingUtils or UsageStatsPermissionUtils
 * handler, and the stored fields are cast back to the types it expects. The private constructor
 * holds everything untyped, while the two public constructors fix which field carries what.
 */
package com.obsavel.framework.common.rateusutils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.obsavel.framework.common.databinding.CommonDialogVerticalButtonTipsRateUsBinding
import com.obsavel.framework.common.resultapi.UsageStatePermissionLauncher
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.framework.common.utils.storage.UsageStatsPermissionUtils
import java.io.Serializable
import kotlin.jvm.internal.Ref

class RateUsClickDispatcher private constructor(
    val kind: Int,
    val state: Serializable,
    val extra: Any,
    val dialog: MaterialDialog,
    val listener: Any
) : View.OnClickListener {

    /**
     * Usage-stats variant: always kind 4, with the launcher stored in extra and the dialog in
     * dialog, so the else branch can cast them back.
     */
    constructor(
        hasAdBannerShow: Ref.BooleanRef,
        materialDialog: MaterialDialog,
        usageStatePermissionLauncher: UsageStatePermissionLauncher,
        listener: PermissionListener
    ) : this(4, hasAdBannerShow, usageStatePermissionLauncher, materialDialog, listener)

    /**
     * Rate-us variant: kind should be 0 to 3. Any other value reaches the else branch, whose casts
     * expect a BooleanRef and a launcher rather than an IntArray and a binding.
     */
    constructor(
        state: IntArray,
        extra: CommonDialogVerticalButtonTipsRateUsBinding,
        dialog: MaterialDialog,
        listener: RateUsButtonListener,
        kind: Int
    ) : this(kind, state as Serializable, extra, dialog, listener)

    override fun onClick(view: View) {
        // Kinds map to the rating handlers out of numeric order: 0 calls the image 2 handler, 1
        // image 1, 2 image 4 and 3 image 3.
        when (kind) {
            0 -> DialogSettingUtils.onRateImage2Click(state as IntArray, extra as CommonDialogVerticalButtonTipsRateUsBinding, dialog, listener as RateUsButtonListener, view)

            1 -> DialogSettingUtils.onRateImage1Click(state as IntArray, extra as CommonDialogVerticalButtonTipsRateUsBinding, dialog, listener as RateUsButtonListener, view)

            2 -> DialogSettingUtils.onRateImage4Click(state as IntArray, extra as CommonDialogVerticalButtonTipsRateUsBinding, dialog, listener as RateUsButtonListener, view)

            3 -> DialogSettingUtils.onRateImage3Click(state as IntArray, extra as CommonDialogVerticalButtonTipsRateUsBinding, dialog, listener as RateUsButtonListener, view)

            // UsageStatsPermissionUtils
            else -> UsageStatsPermissionUtils.onUseResultContinueClick(
                state as Ref.BooleanRef,
                dialog,
                extra as UsageStatePermissionLauncher,
                listener as PermissionListener,
                view
            )
        }
    }
}
