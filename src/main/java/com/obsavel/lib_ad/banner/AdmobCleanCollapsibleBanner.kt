/*
 * Loads one shared collapsible adaptive banner. load() logs a start event and sets the placement
 * id from this class's unit id. It then builds a Bundle that asks the banner to collapse toward
 * the bottom and passes it, with a size fitted to the screen width, to the base class's loadAd.
 */
package com.obsavel.lib_ad.banner

import android.os.Bundle

import com.google.android.gms.ads.AdSize
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.lib_ad.base.AdmobBannerBase

class AdmobCleanCollapsibleBanner private constructor() :
	AdmobBannerBase() {
	//  清理主页_自适应可折叠横幅
	private val UNIT_ID_NORMAL = "YOUR_ADMOB_CLEAN_COLLAPSIBLE_BANNER_UNIT_ID"
	
	companion object {
		fun getInstance(): AdmobCleanCollapsibleBanner {
			return Holder.INSTANCE
		}
	}
	
	object Holder {
		val INSTANCE = AdmobCleanCollapsibleBanner()
	}
	
	private val adSize: AdSize
		get() {
			val outMetrics = BaseApplication.instance.resources.displayMetrics
			val widthPixels = outMetrics.widthPixels
			val density = outMetrics.density
			// Converts the pixel width to density-independent units, for example 1080 px at
			// density 2.625 gives 411 dp; the getter recomputes this on every read.
			val adWidth = (widthPixels / density).toInt()
			// A zero width falls back to the fixed standard banner size instead of requesting an
			// adaptive size with no width.
			return if (widthPixels == 0) AdSize.BANNER else AdSize.getPortraitAnchoredAdaptiveBannerAdSize(
				BaseApplication.instance,
				adWidth
			)
		}
	
	override val defaultPalcementId: String
		get() = UNIT_ID_NORMAL
	
	override fun eventAdSuccess() {}
	
	override fun eventAdFail() {}
	
	override fun eventAdShow() {}
	
	override fun eventAdClick() {}
	
	override fun eventAdDismiss() {}
	
	fun load() {
		StatisticsAgent.onFbEvent("折叠横幅开始加载")
		mPalcementId = defaultPalcementId
// collapsible广告加载
		val extras: Bundle = Bundle()
//        在“bottom”或“top”之间选择广告折叠的方向加载在 AdView 底部或顶部的广告
		extras.putString("collapsible", "bottom")
		// The extras Bundle makes loadAd build its own request, with the Bundle attached as AdMob
		// adapter network extras.
		loadAd(adSize, extras)
	}
}
