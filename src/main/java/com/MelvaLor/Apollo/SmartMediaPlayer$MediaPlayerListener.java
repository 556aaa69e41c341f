/*
 * Adapts the system MediaPlayer callbacks to the owning SmartMediaPlayer: each callback reads or
 * updates the owner's state fields, then forwards to the owner's listener, passing the owner
 * instead of the system player. Preparation makes the system player the chosen one and resets
 * apolloPlayer, while an error drops the state to IDLE and resets the system player.
 */
package com.MelvaLor.Apollo;

import android.media.MediaPlayer;

/**
 * Forwards the callbacks of the system media player to the listeners registered on the owning
 * {@link SmartMediaPlayer}.
 */
final class SmartMediaPlayer$MediaPlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener
{
  /**
   * Owner whose public fields these callbacks read and write; the MediaPlayer argument of every
   * callback is ignored in favour of player.systemPlayer.
   */
  final SmartMediaPlayer player;

  SmartMediaPlayer$MediaPlayerListener(SmartMediaPlayer player)
  {
    this.player = player;
  }

  /**
   * Buffering progress is not forwarded to any listener.
   */
  @Override
  public final void onBufferingUpdate(MediaPlayer mp, int percent)
  {
  }

  @Override
  public final void onCompletion(MediaPlayer mp)
  {
    if (this.player.notifyOnCompletion)
      SmartMediaPlayer.access$6900(this.player);
    if (this.player.cleanupOnCompletion)
      SmartMediaPlayer.access$7100(this.player);
    // A completion arriving in IDLE, as after onError, only resets the system player; the listener
    // hears of completions only in PREPARED.
    if (this.player.systemPlayerState == SmartMediaPlayer$PlayerState.IDLE)
      this.player.systemPlayer.reset();
    if (this.player.systemPlayerState == SmartMediaPlayer$PlayerState.PREPARED)
      if (this.player.onCompletionListener != null)
        this.player.onCompletionListener.onCompletion(this.player);
  }

  @Override
  public final boolean onError(MediaPlayer mp, int what, int extra)
  {
    // IDLE is set first, so the onCompletion that MediaPlayer calls when false is returned takes
    // the IDLE branch.
    this.player.systemPlayerState = SmartMediaPlayer$PlayerState.IDLE;
    SmartMediaPlayer.access$7100(this.player);
    this.player.systemPlayer.reset();
    if (this.player.onErrorListener != null)
      return this.player.onErrorListener.onError(this.player, what, extra);
    return false;
  }

  @Override
  public final boolean onInfo(MediaPlayer mp, int what, int extra)
  {
    if (this.player.onInfoListener != null)
      return this.player.onInfoListener.onInfo(this.player, what, extra);
    return false;
  }

  @Override
  public final void onPrepared(MediaPlayer mp)
  {
    // PREPARED is set before any listener runs, but playerType is assigned only after
    // onPlayerDetermined has returned.
    this.player.systemPlayerState = SmartMediaPlayer$PlayerState.PREPARED;
    if (this.player.onPlayerDeterminedListener != null)
      this.player.onPlayerDeterminedListener.onPlayerDetermined(SmartMediaPlayer$PlayerType.SYSTEM_PLAYER);
    // The system player is used from now on, so the other player is reset.
    this.player.apolloPlayerState = SmartMediaPlayer$PlayerState.IDLE;
    this.player.playerType = SmartMediaPlayer$PlayerType.SYSTEM_PLAYER;
    this.player.apolloPlayer.reset();
    try
    {
      if (this.player.onPreparedListener != null)
        this.player.onPreparedListener.onPrepared(this.player);
      return;
    }
    catch (Exception e)
    {
      // An exception from the prepared listener is printed and swallowed; the state changes above
      // stay in place.
      e.printStackTrace();
    }
  }

  @Override
  public final void onSeekComplete(MediaPlayer mp)
  {
    // Seek and video-size events are dropped unless the system player is PREPARED.
    if (this.player.systemPlayerState == SmartMediaPlayer$PlayerState.PREPARED)
      if (this.player.onSeekCompleteListener != null)
        this.player.onSeekCompleteListener.onSeekComplete(this.player);
  }

  @Override
  public final void onVideoSizeChanged(MediaPlayer mp, int width, int height)
  {
    if (this.player.systemPlayerState == SmartMediaPlayer$PlayerState.PREPARED)
      if (this.player.onVideoSizeChangedListener != null)
        this.player.onVideoSizeChangedListener.onVideoSizeChanged(this.player, width, height);
  }
}
