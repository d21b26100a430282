package com.midanor.samvat.radio;

/**
 * The player controls MusicService offers its screen: previous, next and play/pause, the calls of
 * PlaybackListener.
 */
public interface MusicPlayerControls extends PlaybackListener {
}
