// Stand-in for the video SDK's GL video surface (hl.productor.aveditor.avplayer.GLSurfaceVideoView,
// rendered by native code): a plain SurfaceView that AvPlayer draws on through its holder.
package hl.productor.aveditor.avplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class GLSurfaceVideoView extends SurfaceView {
    public GLSurfaceVideoView(Context context) {
        super(context);
    }

    public GLSurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
