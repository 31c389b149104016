/*
 * Holds the ad setup as JSON text. AD_CONFIG_GP maps each placement key to its adType and an admob
 * array of adId entries; start_banner and clip_selection_ad carry the same adId. AD_STRATEGY_GP
 * lists the same eleven keys, each with type admob, Adrandom 100 and an AdCount that is 10 for
 * data_recovery_rewardedInterstitial_ad and 0 for the rest. Every key in both strings equals one
 * AdPlacementId constant, so a renamed key has to change in all three places. Because some lines
 * start at column zero, trimIndent removes only the blank first and last lines, and the leftover
 * indentation does not affect JSON parsing.
 */
package com.obsavel.framework.common.ad

/** 当前使用的广告配置 */
object AdJson {
    // 广告配置
    val AD_CONFIG_GP = """
{
  "start_banner": {
    "adType": "banner",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000001"
      }
    ]
  },
  "new_user_ad": {
    "adType": "native",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000002"
      }
    ]
  },
  "language_ad": {
     "adType": "native",
     "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000003"
      }
     ]
  },
  "exit_ad": {
    "adType": "native",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000004"
      }
    ]
  },
  "homepage_ad": {
    "adType": "interstitial",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000005"
      }
    ]
  },
  "cleanup_finished_ad": {
    "adType": "interstitial",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000006"
      }
    ]
  },
  "clip_selection_ad": {
    "adType": "banner",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000001"
      }
    ]
  },
  "cold_start_interstitials_ad": {
    "adType": "interstitial",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000007"
      }
    ]
  },
  "open_screen_ad": {
    "adType": "splash",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000008"
      }
    ]
  },
  "data_recovery_rewardedInterstitial_ad": {
    "adType": "rewardedInterstitial",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000009"
      }
    ]
  },
  "research_ad": {
    "adType": "native",
    "admob": [
      {
        "adId": "ca-app-pub-0000000000000000/0000000010"
      }
    ]
  }
}
    """.trimIndent()

    /**
     * An empty JSON object with no placement entries; trimIndent leaves "{}" unchanged.
     */
    val AD_CONFIG_EXTRA = """{}""".trimIndent()

    // 广告策略配置
    val AD_STRATEGY_GP = """
   {
   "data_recovery_rewardedInterstitial_ad": {
       "type": "admob",
       "Adrandom": 100,
       "AdCount": 10
     },
"start_banner": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  }, 
  "new_user_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  },
  "language_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  },
  "exit_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  },
  "homepage_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  },
  "cleanup_finished_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  },
  "clip_selection_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  },
  "cold_start_interstitials_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  },
  "open_screen_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  },
  "research_ad": {
    "type": "admob",
    "Adrandom": 100,
    "AdCount": 0
  }
   }
    """.trimIndent()
}
