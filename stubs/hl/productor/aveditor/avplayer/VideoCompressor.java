// Stand-in for the video SDK's native compressor (hl.productor.aveditor re-encodes through JNI
// and its MediaCodecVideoEncoder; no library or codec is available on this host). It keeps the
// call shape: source, target and the bitrate factor of the chosen quality. It cannot re-encode, so
// it writes the source's bytes unchanged to the target.
package hl.productor.aveditor.avplayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompressor {
    private VideoCompressor() {
    }

    /** True when the target file was written. */
    public static boolean compress(String srcPath, String dstPath, float bitrateFactor) {
        File dst = new File(dstPath);
        File parent = dst.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
