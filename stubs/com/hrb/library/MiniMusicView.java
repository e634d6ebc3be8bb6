// Stand-in for the unserved MiniMusicView library: plays a URL with MediaPlayer and reports to its listener.
package com.hrb.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Has no controls of its own: callers drive it. Starting the URL that is loaded resumes it; another
 * URL replaces the player.
 */
public class MiniMusicView extends FrameLayout {
    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean playing;
    private OnMusicStateListener listener;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            listener.onProgressUpdate(player.getCurrentPosition(), player.getDuration());
            postDelayed(this, 1000);
        }
    };

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (playing) {
                pausePlayMusic();
                listener.onHeadsetPullOut();
            }
        }
    };

    public interface OnMusicStateListener {
        void onMusicPlayComplete();

        void onPrepared(int allTime);

        void onProgressUpdate(int time, int allTime);

        void onHeadsetPullOut();

        void onSeekComplete();

        void onError(int what, int extra);

        void onInfo(int what, int extra);
    }

    public MiniMusicView(Context context) {
        this(context, null);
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
            play();
        }
    }

    private void open(String url) {
        this.url = url;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                listener.onPrepared(mp.getDuration());
                if (playing) {
                    play();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                removeCallbacks(progress);
                listener.onMusicPlayComplete();
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                listener.onSeekComplete();
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                listener.onInfo(what, extra);
                return false;
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlayMusic();
                listener.onError(what, extra);
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            stopPlayMusic();
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void play() {
        player.start();
        removeCallbacks(progress);
        post(progress);
    }

    public void pausePlayMusic() {
        playing = false;
        removeCallbacks(progress);
        if (prepared) {
            player.pause();
        }
    }

    public void stopPlayMusic() {
        playing = false;
        removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
            url = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(noisyReceiver);
        super.onDetachedFromWindow();
    }
}
