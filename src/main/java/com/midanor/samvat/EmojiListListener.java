/*
 * Callback that receives the whole list of emojis once they are loaded.
 */
package com.midanor.samvat;

import com.midanor.samvat.emoji.EmojiBean;

import java.util.ArrayList;

public interface EmojiListListener {
    void onEmojisLoaded( ArrayList<EmojiBean> emojis);
}
