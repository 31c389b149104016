// Stand-in for the video SDK's player interface (hl.productor.ijk.media.player.IMediaPlayer, a
// repackaged ijkplayer whose native library is not available here): the callbacks and calls the
// gallery screens use.
package hl.productor.ijk.media.player;

public interface IMediaPlayer {
    void start();

    void pause();

    int getVideoWidth();

    int getVideoHeight();

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }
}
