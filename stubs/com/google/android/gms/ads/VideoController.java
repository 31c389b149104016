// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): there is no ad server here, so no ad ever loads.
// The video controls of a banner. No video ever plays here; the callbacks are only held.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    /** Stops the playing video: nothing plays here. */
    public void stop() {
    }

    /**
     * Has no methods here; the SDK's class has onVideoStart, onVideoEnd and similar.
     */
    public abstract static class VideoLifecycleCallbacks {
    }
}
