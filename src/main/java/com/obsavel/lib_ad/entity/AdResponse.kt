/*
 * Holds ad settings from a remote response on top of BaseResponse, mostly as pairs of an Int
 * switch and a String number, plus three Int switches each paired with a URL.
 */
package com.obsavel.lib_ad.entity

import com.obsavel.framework.common.data.source.remote.BaseResponse

/**
 * Every parameter has a default, so an instance can be built with no arguments; most switches
 * default to 1, but jinapp_cp, pariseStatus and the interactive flags default to 0.
 */
data class AdResponse(
    var clean_kp: Int = 1,
    var clean_kp_number: String = "0",

    var jinapp_cp: Int = 0,
    var jinapp_cp_number: String = "0",

    var tab_cp: Int = 1,
    var tab_cp_number: String = "0",

    var jswc_cp: Int = 1,
    var jswc_cp_number: String = "0",

    var newcleanover_cp: Int = 1,
    var newcleanover_cp_number: String = "0",

    var fhsy_cp: Int = 1,
    var fhsy_cp_number: String = "0",

    var yhwcfh_cp: Int = 1,
    var yhwcfh_cp_number: String = "0",

    var qpyl_cp: Int = 1,
    var qpyl_cp_number: String = "0",

    var xyh_cp_one: Int = 1,
    var xyh_cp_one_number: String = "0",

    var xyh_cp_two: Int = 1,
    var xyh_cp_two_number: String = "0",

    var pariseStatus: Int = 0,
    var wggyd_scxz: String = "0",
    var homeinteractive: Int = 0,
    var homeinteractive_url: String = "",
    var finishinteractive: Int = 0,
    var finishinteractive_url: String = "",
    var topinteractive: Int = 0,
    var topinteractive_url: String = ""
) : BaseResponse()
