/*
 * Shows the subscription confirmation screen: it fills in the benefit texts, hides the check rings
 * and text blocks, then plays a staggered entrance animation. Its close button finishes the
 * activity through PurchasesClickListener action 4. The hidden state set at the start of initView
 * must equal the animators' start values, so nothing jumps when they begin.
 */
package com.obsavel.inshow.settings.ui.purchases

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.settings.databinding.SettingsActivitySubscriptionSuccessBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionSuccessFragment : Hilt_SubscriptionSuccessFragment<SettingsActivitySubscriptionSuccessBinding, BaseViewModel>() {

    override fun viewModelId(): Int {
        return 20
    }

    override fun layoutResId(): Int {
        return R.layout.settings_activity_subscription_success
    }

    /**
     * The view model is scoped to the hosting activity, so it is shared with that activity's other
     * fragments.
     */
    override val viewModel: BaseViewModel by activityViewModels()

    override fun initView() {
        super.initView()
        binding?.btnClose?.setOnClickListener(
            PurchasesClickListener(
                this,
                4
            )
        )

        // Each benefit string is written into the TextView found by id under the root view; an id
        // that is not found is skipped through the safe calls.
        val benefitList = listOf(
            R.string.sub_benefit_storage to R.id.tvBenefitText,
            R.string.cm2040_ai_duplicate_photo_cleaner to R.id.tvBenefitText2,
            R.string.sub_benefit_compression to R.id.tvBenefitText3,
            R.string.sub_benefit_recovery to R.id.tvBenefitText4,
            R.string.sub_benefit_album to R.id.tvBenefitText5
        )
        for ((strId, viewId) in benefitList) {
            binding?.getRoot()?.findViewById<TextView>(viewId)?.text = getString(strId)
        }

        // Views are pre-set to scale 0.2, alpha 0 and a 60 px downward offset, matching the
        // ObjectAnimator start values below.
        binding?.let { b ->
            val views = listOf(b.ringOuter, b.ringMiddle, b.ringInner, b.ivCheckmark)
            views.forEach { view ->
                view.scaleX = 0.2f
                view.scaleY = 0.2f
                view.alpha = 0f
            }
            val benefitCard = b.root.findViewById<View>(R.id.cardBenefits)
            val slideViews = listOf(b.tvTitle, b.tvSubtitle, benefitCard)
            slideViews.forEach { view ->
                view.alpha = 0f
                view.translationY = 60f
            }
        }

        binding?.let { b ->
            val overshoot = OvershootInterpolator(1.5f)
            val benefitCard = b.root.findViewById<View>(R.id.cardBenefits)

            val sectionAnimSets = mutableListOf<android.animation.Animator>()

            // Ring delays add to the 400 ms base, so the outer ring starts at 400 ms, the middle
            // ring at 450 ms, and the inner ring and checkmark at 500 ms. Each grows for 500 ms
            // with an overshoot.
            val ringIconPairs = listOf(
                b.ringOuter to 0L,
                b.ringMiddle to 50L,
                b.ringInner to 100L,
                b.ivCheckmark to 100L,
            )
            for ((view, delay) in ringIconPairs) {
                val anim = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1f),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
                    )
                    duration = 500
                    startDelay = 400 + delay
                    interpolator = overshoot
                }
                sectionAnimSets.add(anim)
            }

            val textCardPairs = listOf(
                b.tvTitle to 0L,    // Title
                b.tvSubtitle to 0L,    // Subtitle
                benefitCard to 120L   // Benefits card
            )
            // Title and subtitle fade and slide up from 700 ms and the benefits card from 820 ms,
            // so the whole sequence ends at 1320 ms.
            for ((view, delay) in textCardPairs) {
                val anim = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 60f, 0f)
                    )
                    duration = 500
                    startDelay = 700 + delay
                }
                sectionAnimSets.add(anim)
            }

            // All sets start together; the stagger comes only from each set's own startDelay.
            AnimatorSet().apply {
                playTogether(sectionAnimSets)
            }.start()
        }
    }

}
