/*
 * Names each ad placement key as a constant, grouped in nested objects by the adType that
 * AdJson.AD_CONFIG_GP gives that key: splash, interstitial, native, banner and rewarded
 * interstitial. The values have to match the JSON keys character for character.
 */
package com.obsavel.framework.common.ad

/** 广告位，比如“启动页开屏广告” */
object AdPlacementId {
    object Splash {
        const val OPEN_SCREEN_AD = "open_screen_ad"
    }

    object Interstitial {
        //启动插页广告
        const val COLD_START_INTERSTITIALS_AD = "cold_start_interstitials_ad"

        //清理完成广告
        const val CLEANUP_FINISHED_AD = "cleanup_finished_ad"

        //首页插页广告
        const val HOMEPAGE_AD = "homepage_ad"
    }

    object Native {
        //专属弹窗广告
        const val EXIT_AD = "exit_ad"

        //new user 广告
        const val NEW_USER_AD = "new_user_ad"

        //语言广告
        const val LANGUAGE_AD = "language_ad"

        //研究用的
        const val RESEARCH_AD = "research_ad"
    }

    object Banner {
        //启动页广告
        const val START_BANNER = "start_banner"

        //解锁等到广告
        const val CLIP_SELECTION_AD = "clip_selection_ad"
    }

    /**
     * This key mixes snake and camel case exactly as AdJson spells it.
     */
    object Rewarded {
        //激励插页
        const val DATA_RECOVERY_REWARDED_INTERSTITIAL_AD = "data_recovery_rewardedInterstitial_ad"
    }
}
