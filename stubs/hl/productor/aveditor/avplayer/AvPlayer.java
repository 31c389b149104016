// Stand-in for the video SDK's player (the native hl.productor.aveditor player behind the screens'
// `avPlayer`): the same calls over the platform's android.media.MediaPlayer.
package hl.productor.aveditor.avplayer;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import hl.productor.ijk.media.player.IMediaPlayer;

public class AvPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    public void setDataSource(String path) throws java.io.IOException {
        player.setDataSource(path);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(mp -> listener.onCompletion(this));
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /** Back to the first frame, so the next start() plays from the beginning. */
    public void rewind() {
        player.seekTo(0);
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public void release() {
        player.release();
    }
}
