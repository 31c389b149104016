/*
 * Holds a subscription-settings payload parsed by Gson, which fills each nullable property from
 * the JSON key named in its @SerializedName and also parses the fields inherited from
 * BaseResponse.
 */
package com.obsavel.inshow.settings.data.source.remote

import com.google.gson.annotations.SerializedName
import com.obsavel.framework.common.data.source.remote.BaseResponse

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor that Gson can
 * use; any key missing from the JSON stays null, and callers must null-check each field.
 */
data class SubscribeResponse(
   @SerializedName("cacheCode") var cacheCode: String?=null,
   @SerializedName("guideType") var guideType: String?=null,
   @SerializedName("historySubscribeCancelOne") var historySubscribeCancelOne: String?=null,
   @SerializedName("historySubscribeCancelTwo") var historySubscribeCancelTwo: String?=null,
   @SerializedName("isShowdiscount") var isShowdiscount: Int?=null,
   @SerializedName("isShowtrial") var isShowtrial: Int?=null,
   @SerializedName("newuserPromotionForever") var newuserPromotionForever: String?=null,
   @SerializedName("newuserPromotionMonth") var newuserPromotionMonth: String?=null,
   @SerializedName("newuserPromotionWeek") var newuserPromotionWeek: String?=null,
   @SerializedName("newuserPromotionYear") var newuserPromotionYear: String?=null,
   @SerializedName("ordinaryForever") var ordinaryForever: String?=null,
   @SerializedName("ordinaryMonth") var ordinaryMonth: String?=null,
   @SerializedName("ordinaryWeek") var ordinaryWeek: String?=null,
   @SerializedName("ordinaryYear") var ordinaryYear: String?=null,
   @SerializedName("subscribeCancelOne") var subscribeCancelOne: String?=null,
   @SerializedName("subscribeCancelTwo") var subscribeCancelTwo: String?=null,
   @SerializedName("subscribe_config_status") var subscribeConfigStatus: Int?=null,
   @SerializedName("trialCancelOne") var trialCancelOne: String?=null,
   @SerializedName("trialCancelTwo") var trialCancelTwo: String?=null
): BaseResponse()
