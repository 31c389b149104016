/*
 * Drives an Android MediaCodec H.264 or HEVC encoder for native code, which owns the nativeContext
 * handle and gets every result back through the three native callbacks. startEncode configures the
 * codec and its input Surface, and createEglContext binds an EGL context to that Surface so frames
 * rendered there and submitted by encodeFrame become encoder input. deliverEncodedImage drains one
 * output buffer per call and hands config data or packets to native code. busyCount and
 * pendingTimestamps link the two paths: each submitted frame adds one count and one timestamp, and
 * each non-empty packet takes them back. release tears everything down.
 */
package hl.productor.aveditor.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import androidx.annotation.Keep;

import hl.productor.aveditor.annotations.CalledByNative;
import hl.productor.aveditor.ffmpeg.VideoEncSetting;
import hl.productor.aveditor.opengl.egl.EglBase;
import hl.productor.aveditor.utils.ThreadUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;

@TargetApi(21)
public class MediaCodecVideoEncoder {
    // Counts frames handed to the encoder whose packets have not come out yet.
    public static class BusyCount {
        /**
         * Guards count and is the monitor waited on; encodeFrame increments count directly under
         * it, and waiters only need waking on decrease.
         */
        public final Object lock = new Object();
        public int count = 0;

        /**
         * Called once per non-empty encoded packet and once to undo a failed submission; notifyAll
         * wakes encodeFrame blocked in waitWhileBusy.
         */
        public final void decrement() {
            synchronized (lock) {
                count--;
                lock.notifyAll();
            }
        }

        public final int getCount() {
            synchronized (lock) {
                return count;
            }
        }

        /**
         * Blocks until count is at most leftCount or timeoutMs runs out, returning the
         * milliseconds actually waited. Each measured wait is subtracted from the budget, so with
         * 33 ms and a first wake after 20 ms the next wait is 13 ms; a budget of zero or less
         * returns 0 at once. Callers must recheck the count, since a timeout ends the loop with
         * count still too high.
         */
        public final long waitWhileBusy(int leftCount,long timeoutMs) {
            boolean wasInterrupted = false;
            long waitTotalDuration = 0;
            synchronized (lock) {
                while (count > leftCount) {
                    if(timeoutMs<=0)
                        break;
                    try {
                        long startWaitTime = System.currentTimeMillis();
                        lock.wait(timeoutMs);
                        long waitDuration=System.currentTimeMillis()-startWaitTime;
                        timeoutMs-=waitDuration;
                        waitTotalDuration+=waitDuration;
                    } catch (InterruptedException e) {
                        Log.e("yzffmpeg", "Interrupted while waiting on busy count", e);
                        // The interrupt is recorded rather than rethrown so waiting continues; the
                        // flag is restored after the lock is released.
                        wasInterrupted = true;
                    }
                }
            }
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
            return waitTotalDuration;
        }
    }

    /**
     * Frames submitted but not yet returned as non-empty packets; encodeFrame throttles input on
     * it.
     */
    public final BusyCount busyCount = new BusyCount();

    /**
     * Opaque handle passed back unchanged on every native callback.
     */
    public final long nativeContext;
    /**
     * When set, each key frame checks the packet count against the count implied by its timestamp
     * and frame rate.
     */
    public final boolean verifyFrameCount;
    public final boolean useSurfaceMode = true;
    /**
     * Input timestamps in milliseconds, queued in submission order and paired first-in first-out
     * with output packets.
     */
    public final LinkedBlockingDeque pendingTimestamps = new LinkedBlockingDeque();
    public MediaCodec mediaCodec;
    /**
     * Indexed by the codec's output buffer index and refreshed when it reports
     * INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public ByteBuffer[] outputBuffers;
    public Surface inputSurface;
    public EglBase eglBase;
    public long encodeFrameCount = 0;
    public long encodePacketCount = 0;
    public long sizeZeroPacketCount = 0;
    public int outputBufferCount = 0;
    /**
     * Milliseconds encodeFrame spent blocked in waitWhileBusy; logged on a key frame mismatch and
     * on release.
     */
    public long waitTotalDuration = 0;

    /**
     * Once set, deliverEncodedImage and encodeFrame refuse further work.
     */
    public Exception error = null;
    public VideoEncSetting settings;

    @Keep
    @CalledByNative
    public MediaCodecVideoEncoder(long nativeContext, boolean verifyFrameCount) {
        this.nativeContext = nativeContext;
        this.verifyFrameCount = verifyFrameCount;
    }

    @Keep
    @CalledByNative
    public boolean startEncode(Object settingsObj) {
        settings = (VideoEncSetting) settingsObj;
        // Only the codec name libx265 selects HEVC; any other name gives AVC.
        boolean isHevcEncoder = TextUtils.equals("libx265", settings.codecname);
        final int width = settings.width;
        final int height = settings.height;
        final long hwbitrate = settings.hwbitrate;
        final int framerate = settings.framerate;
        final boolean useSurfaceMode = this.useSurfaceMode;
        Log.i("yzffmpeg", "initEncode: " + width + " x " + height + ". @ " + hwbitrate
                + "kbps. Fps: " + framerate + " Use surface mode: " + useSurfaceMode
                + " keyFrameIntervalSec: " + settings.gopsec + " hevc: " + isHevcEncoder
                + " rcmode: " + settings.rcmode);

        Range<Integer> heightRange = new Range<Integer>(0, 0);
        Range<Integer> widthRange = new Range<Integer>(0, 0);
        String mime;
        // Candidate KEY_LEVEL values, tried in array order by the configure loop below.
        int[] levels = new int[]{131072, 16384, 2048, 256};
        if (isHevcEncoder) {
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        }
        // A creation failure returns false without reporting to native code, unlike a configure
        // failure below.
        try {
            mediaCodec = MediaCodec.createEncoderByType(mime);
        } catch (Exception e) {
            Log.e("yzffmpeg", "Cannot create media encoder: " + mime);
            return false;
        }

        // The encoder reads frames from the Surface made by createInputSurface instead of from
        // input buffers.
        final int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;

        MediaFormat format = MediaFormat.createVideoFormat(mime, settings.width, settings.height);

        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) settings.hwbitrate );
        format.setInteger(MediaFormat.KEY_FRAME_RATE, settings.framerate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, (int) settings.gopsec);
        // No B-frames are requested, so packets come out in input order, which the first-in
        // first-out pairing with pendingTimestamps relies on.
        format.setInteger(MediaFormat.KEY_MAX_B_FRAMES, 0);

        format.setInteger(MediaFormat.KEY_PROFILE,isHevcEncoder ? MediaCodecInfo.CodecProfileLevel.HEVCProfileMain : MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
        Log.d("yzffmpeg", "Format: " + format);
        // Configure the codec.
        try {
            boolean configureOk = false;
            {
                // VBR is set whatever settings.rcmode holds; rcmode is only logged.
                format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);

                // Try the levels from highest to lowest until the codec accepts one.
                for (int i = 0, n = Math.min(levels.length, levels.length); i < n; i++) {
                    // A rejected level makes configure throw and the next value is tried; the
                    // first accepted one stays in format.
                    format.setInteger(MediaFormat.KEY_LEVEL, levels[i]);
                    try {
                        mediaCodec.configure(format, null, null, // crypto
                                MediaCodec.CONFIGURE_FLAG_ENCODE);
                        configureOk = true;
                        break;
                    } catch (Exception e) {
                        // Level rejected, try the next one.
                    }
                }
            }

            // The thrown exception is caught below, which releases everything and reports -1.
            if (!configureOk) {
                Log.e("yzffmpeg", "error Format: " + format);
                throw new Exception("configure mediacodec failed");
            }

            Log.d("yzffmpeg", "final Format: " + format);

            if (useSurfaceMode) {
                // Created after configure and before start; createEglContext needs it.
                inputSurface = mediaCodec.createInputSurface();
            }
            mediaCodec.start();

            // Get the output buffer after the 'start' call.
            {
                outputBuffers = mediaCodec.getOutputBuffers();
                // This count sets the in-flight limit in encodeFrame.
                outputBufferCount = outputBuffers.length;
                Log.d("yzffmpeg", "outBufferCount: " + outputBufferCount);
            }
        } catch (Exception e) {
            Log.e("yzffmpeg", "initEncode failed", e);
            // release nulls mediaCodec, so later calls to the other methods return false early.
            release();
            this.nativeReportError(nativeContext, -1);
            return false;
        }

        return true;
    }

    @Keep
    @CalledByNative
    public boolean deliverEncodedImage(boolean eof) {
        // Returning false tells native code to stop draining: no codec, an earlier error, end of
        // stream or a new failure.
        if (mediaCodec == null || error != null) {
            return false;
        }
        try {
            if (eof) {
                mediaCodec.signalEndOfInputStream();
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Waits up to 5000 microseconds; a negative index means no packet yet, and true is
            // still returned so native code polls again.
            int index = mediaCodec.dequeueOutputBuffer(info, 5000);
            if (index < 0) {
                if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = mediaCodec.getOutputBuffers();
                    outputBufferCount = outputBuffers.length;
                    Log.d("yzffmpeg", "outBufferCount: " + outputBufferCount);
                }
            } else {
                ByteBuffer buffer;
                {
                    buffer = outputBuffers[index];
                }
                final LinkedBlockingDeque pendingTimestamps = this.pendingTimestamps;
                final BusyCount busyCount = this.busyCount;
                // Config data goes to native code on its own callback and touches neither the
                // counters nor the timestamp queue.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    Log.d("yzffmpeg", "Config frame generated. Offset: " + info.offset
                            + ". Size: " + info.size);
                    this.nativeUpdateConfigBuffer(nativeContext, buffer, info.offset, info.size);
                } else {
                    // Empty packets are only counted; they take no timestamp and leave busyCount
                    // unchanged.
                    if (!(info.size > 0)) {
                        sizeZeroPacketCount++;
                    } else {
                        busyCount.decrement();
                        encodePacketCount++;

                        boolean keyFrame = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                        if (keyFrame) {
                            Log.d("yzffmpeg", "Sync frame generated : " + info.presentationTimeUs);
                            if (verifyFrameCount) {
                                // At 30 fps a key frame at 2000000 µs implies 60 frames; if only
                                // 53 packets came out the gap of 7 exceeds 5 and the throw is
                                // caught below as an encoder error.
                                long shouldcount = info.presentationTimeUs * settings.framerate / 1000000;
                                if (Math.abs(shouldcount - encodePacketCount) > 5) {
                                    Log.e("yzffmpeg", String.format("hwencoder output %d frames, but we should output %d frames", encodePacketCount, shouldcount));
                                    Log.i("yzffmpeg", "hwencode waitTotalDuration " + waitTotalDuration);
                                    throw new RuntimeException("Hardware Encode discard too much frames");
                                }
                            }
                        }
                        // Pair the packet with the oldest queued input timestamp, else use the codec's own.
                        long captureTimeUs ;
                        // Queued entries are milliseconds, so 40 becomes 40000 µs; with the queue
                        // empty the codec's own presentation time is used.
                        if(pendingTimestamps.size()>0)
                            captureTimeUs = (long) pendingTimestamps.poll() * 1000;
                        else
                            captureTimeUs = info.presentationTimeUs;
                        this.nativeDeliverPacket(nativeContext, keyFrame, captureTimeUs, info.presentationTimeUs, buffer, info.offset, info.size);
                    }
                }

                // Every dequeued buffer goes back to the codec after native code has used it,
                // config and empty packets included.
                mediaCodec.releaseOutputBuffer(index, false);
                // End of stream reports code 0 and returns false, ending the drain; busyCount then
                // holds the frames that never produced a packet.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    Log.i("yzffmpeg", String.format("hwencoder encodeFrameCount = %d, encodePacketCount = %d, outputTimeStampUs = %d", encodeFrameCount, encodePacketCount, pendingTimestamps.size()));
                    Log.i("yzffmpeg", String.format("hwencoder sizeZeroPacketCount = %d, discard %d frames", sizeZeroPacketCount, busyCount.getCount()));
                    Log.i("yzffmpeg", "codec eof");
                    this.nativeReportError(nativeContext, 0);
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e("yzffmpeg", "deliverOutput failed", e);
            // Recording the error makes later calls here and to encodeFrame return false.
            error = e;
            this.nativeReportError(nativeContext, -1);
            return false;
        }
        return true;
    }

    @Keep
    @CalledByNative
    public boolean createEglContext() {
        // Needs startEncode to have created the input surface.
        if (inputSurface == null) {
            return false;
        }
        // The context is built once and reused; later calls only make it current on the calling
        // thread.
        if (eglBase == null) {
            // A GLES 3 config is tried first and GLES 2 on failure; recordable asks for a config
            // an encoder surface can take.
            try {
                EglBase.ConfigBuilder configBuildbuilder = EglBase.configBuilder();
                configBuildbuilder.bitsPerChannel = 8;
                configBuildbuilder.recordable = true;
                configBuildbuilder.setGlesVersion(3);
                eglBase = EglBase.create(configBuildbuilder);
            } catch (Exception e) {
                try {
                    EglBase.ConfigBuilder configBuildbuilder = EglBase.configBuilder();
                    configBuildbuilder.bitsPerChannel = 8;
                    configBuildbuilder.recordable = true;
                    configBuildbuilder.setGlesVersion(2);
                    eglBase = EglBase.create(configBuildbuilder);
                } catch (Exception e2) {
                    return false;
                }
            }
            // Frames drawn on this EGL surface reach the encoder when swapBuffers is called.
            eglBase.createSurface(inputSurface);
        }
        eglBase.makeCurrent();
        return true;
    }

    @Keep
    @CalledByNative
    public void detachEglContext() {
        if (eglBase != null) {
            // Frees the context from this thread so another thread can make it current.
            eglBase.detachCurrent();
        }
    }

    @Keep
    @CalledByNative
    public boolean encodeFrame(long timeStampMs, boolean eof) {
        // Requires createEglContext to have run so eglBase exists.
        if (mediaCodec == null || eglBase == null || error != null) {
            return false;
        }
        // End of input is signalled without rendering; deliverEncodedImage drains the remaining
        // packets.
        if (eof) {
            mediaCodec.signalEndOfInputStream();
            return true;
        }
        try {
            int framerate = settings.framerate;
            // Frames in flight are limited to one less than the output buffer count, at least 3: 8
            // buffers give 7, 4 buffers give 3.
            int leftNum = Math.max(3,outputBufferCount-1);
            // Waits at most one frame period, 1000/30 = 33 ms at 30 fps.
            long waitDurationMs=1000/framerate;
            waitTotalDuration+=busyCount.waitWhileBusy(leftNum,waitDurationMs);
            // Still too many frames pending after the wait, so this frame is dropped with no count
            // or timestamp added.
            if (busyCount.getCount() > leftNum) {
                return false;
            }
            final BusyCount busyCount = this.busyCount;
            // Count and timestamp are added before swapBuffers so the packet it produces finds
            // them already in place.
            synchronized (busyCount.lock) {
                ++busyCount.count;
            }
            pendingTimestamps.offer(timeStampMs);
            // The timestamp is passed in microseconds, 40 ms as 40000.
            eglBase.swapBuffers(timeStampMs * 1000);
            encodeFrameCount++;
        } catch (RuntimeException e) {
            Log.e("yzffmpeg", "encodeTexture failed", e);
            error = e;
            this.nativeReportError(nativeContext, -1);
            // Takes back this frame's timestamp and count so queue and counter stay matched with
            // packets.
            pendingTimestamps.pollLast();
            busyCount.decrement();
            return false;
        }
        return true;
    }

    @Keep
    @CalledByNative
    public void release() {
        Log.i("yzffmpeg", "hwencode waitTotalDuration " + waitTotalDuration);
        Log.d("yzffmpeg", "release");
        // The codec is released on its own thread while this one waits at most 5000 ms on the
        // latch, so a stuck codec cannot hang the caller; on timeout only an error is logged and
        // the fields are cleared anyway.
        MediaCodec oldMediaCodec = mediaCodec;
        if (oldMediaCodec != null) {
            final CountDownLatch latch = new CountDownLatch(1);
            Runnable runnable = new MediaCodecHelper$1(oldMediaCodec, latch);
            new Thread(runnable).start();
            if (!ThreadUtils.awaitLatch(latch, 5000)) {
                Log.e("yzffmpeg", "Media decoder release timeout");
            }
            mediaCodec = null;
            outputBuffers = null;
        }
        // EGL is released before the Surface it draws to.
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }

        pendingTimestamps.clear();
        encodeFrameCount = 0;
        encodePacketCount = 0;
        waitTotalDuration = 0;
    }

    /**
     * Receives each packet's buffer region, its key-frame flag, the paired capture time and the
     * codec's presentation time, both in microseconds.
     */
    private native void nativeDeliverPacket(long nativeContext, boolean isKeyFrame, long captureTimeUs, long presentationTimeUs, ByteBuffer buffer, int offset,
                                            int size);

    /**
     * Called with -1 on failure and 0 at end of stream.
     */
    private native void nativeReportError(long nativeContext, int errorcode);

    /**
     * Receives codec config data found in the output stream.
     */
    private native void nativeUpdateConfigBuffer(long nativeContext, ByteBuffer buffer, int offset, int size);
}
