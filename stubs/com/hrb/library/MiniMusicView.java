// Stand-in for the unserved MiniMusicView library: plays a URL with MediaPlayer and reports to its listener.
package com.hrb.library;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Has no controls of its own: callers drive it. Starting the URL that is loaded resumes it; another
 * URL replaces the player. Of the listener's events only the end of the music is reported.
 */
public class MiniMusicView extends FrameLayout {
    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean playing;
    private OnMusicStateListener listener;

    public interface OnMusicStateListener {
        void onMusicPlayComplete();

        void onPrepared(int allTime);

        void onProgressUpdate(int time, int allTime);

        void onHeadsetPullOut();

        void onSeekComplete();

        void onError(int what, int extra);

        void onInfo(int what, int extra);
    }

    public MiniMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMusicStateListener(OnMusicStateListener listener) {
        this.listener = listener;
    }

    public void startPlayMusic(String url) {
        if (player == null || !url.equals(this.url)) {
            stopPlayMusic();
            open(url);
        }
        playing = true;
        if (prepared) {
            player.start();
        }
    }

    private void open(String url) {
        this.url = url;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playing) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                listener.onMusicPlayComplete();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlayMusic();
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            stopPlayMusic();
        }
    }

    public void pausePlayMusic() {
        playing = false;
        if (prepared) {
            player.pause();
        }
    }

    public void stopPlayMusic() {
        playing = false;
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
            url = null;
        }
    }
}
