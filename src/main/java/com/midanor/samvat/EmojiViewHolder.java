/*
 * Holds the image view of one inflated emoji row, looked up once by id so binding does not search
 * the layout again.
 */
package com.midanor.samvat;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.marathicalander.R;

class EmojiViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView emojiImage;

    public EmojiViewHolder(View itemView) {
        super(itemView);
        emojiImage = itemView.findViewById(R.id.ivEmoji);
    }
}
