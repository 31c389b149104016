package com.obsavel.inshow.home.ui.home

import com.alibaba.android.arouter.facade.Postcard

/** Extras of the push "material" route: the material id. */
class MaterialDetailInit(private val id: String) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withString("materialid", id)
    }
}

/** Extras of the in-app browser route: the page to open (may be absent). */
class BrowserInit(private val url: String?) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withString("web_url", url)
    }
}
