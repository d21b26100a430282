/*
 * Shows a list of drawable resource ids as clickable emoji images in a RecyclerView and reports
 * the tapped position to a listener.
 */
package com.midanor.samvat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.marathicalander.R;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiViewHolder> {

    EmojiClickListener listener;
    Context context;
    ArrayList<Integer> emojiIds = new ArrayList<>();

    public EmojiAdapter(ArrayList<Integer> emojiIds, EmojiClickListener listener) {
        this.emojiIds = emojiIds;
        this.listener = listener;
    }

    private void onEmojiClicked(final int position, View view) {
        listener.onEmojiSelected(position);
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        // context is captured in onCreateViewHolder, which RecyclerView calls before any bind, so
        // it is set by the time this runs.
        holder.emojiImage.setImageDrawable(ContextCompat.getDrawable(context, emojiIds.get(position)));
        // The position is captured at bind time, and the listener receives an index into emojiIds,
        // not a resource id.
        holder.emojiImage.setOnClickListener(view -> onEmojiClicked(position, view));
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new EmojiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_emoji_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return emojiIds.size();
    }


    /**
     * Implemented by the host to react to a tap, given the tapped item's adapter position.
     */
    interface EmojiClickListener {
        void onEmojiSelected(int position);
    }
}
