/*
 * Adds three image view ids for native ads that show several images.
 */
package com.obsavel.libenjoyads.render

interface NativeMultiImgRenderIds : NativeRenderIds {

    var image1ViewId: Int

    var image2ViewId: Int

    var image3ViewId: Int

}
