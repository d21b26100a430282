/*
 * Callbacks for the previous, next and play transport commands.
 */
package com.midanor.samvat.radio;

public interface PlaybackListener {
    void onPrevious();

    void onNext();

    void onPlay();
}
