/*
 * Works like TermsPrivacySpan with the agreement title and page; both pass web_title and web_url,
 * the keys WebActivity's @Autowired fields read.
 */
package com.obsavel.inshow.ui.guide

import android.text.style.ClickableSpan
import android.view.View
import com.obsavel.framework.common.router.routeTo
import com.obsavel.lib_ad.R

/** The "user agreement" link of the guide's agreement line. */
class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context.routeTo("/settings/web", {
            withString("web_title", widget.context.getString(R.string.setting_user_agreement))
            withString("web_url", "https://policy.example/privacy/user_agreement_en.html")
        })
    }
}
