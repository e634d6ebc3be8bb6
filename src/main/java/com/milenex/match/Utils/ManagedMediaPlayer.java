package com.milenex.match.Utils;

import android.media.MediaPlayer;

/**
 * Player of the daily poem's audio.
 */
public class ManagedMediaPlayer extends MediaPlayer {
}
