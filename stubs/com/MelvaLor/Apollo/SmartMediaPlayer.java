/*
 * Stand-in for the media SDK's player that picks between the system player and its own (Apollo) one:
 * only the state and listeners its system-player listener uses. Nothing in the app plays media.
 */
package com.MelvaLor.Apollo;

import android.media.MediaPlayer;

public class SmartMediaPlayer extends MediaPlayer {
    boolean notifyOnCompletion;
    boolean cleanupOnCompletion;
    MediaPlayer systemPlayer = new MediaPlayer();
    MediaPlayer apolloPlayer = new MediaPlayer();
    SmartMediaPlayer$PlayerState systemPlayerState = SmartMediaPlayer$PlayerState.IDLE;
    SmartMediaPlayer$PlayerState apolloPlayerState = SmartMediaPlayer$PlayerState.IDLE;
    SmartMediaPlayer$PlayerType playerType;
    OnPlayerDeterminedListener onPlayerDeterminedListener;
    OnPreparedListener onPreparedListener;
    OnCompletionListener onCompletionListener;
    OnErrorListener onErrorListener;
    OnInfoListener onInfoListener;
    OnSeekCompleteListener onSeekCompleteListener;
    OnVideoSizeChangedListener onVideoSizeChangedListener;

    public interface OnPlayerDeterminedListener {
        void onPlayerDetermined(SmartMediaPlayer$PlayerType type);
    }

    /** Completion notice to the SDK; nothing listens here. */
    static void access$6900(SmartMediaPlayer player) {
    }

    /** Clean-up after playback; this stand-in holds nothing to clean. */
    static void access$7100(SmartMediaPlayer player) {
    }
}
