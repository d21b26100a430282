/*
 * Keeps the five views of one fm_item row, found once when the holder is built, so that FmAdapter
 * can refill them on every bind without looking them up again. The casts assume each id in the
 * layout is that widget type; a mismatch throws ClassCastException when the holder is created.
 */
package com.midanor.samvat.radio.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.marathicalander.R;

public final class FmViewHolder extends RecyclerView.ViewHolder{
    private TextView channelName;
    private TextView fmName;
    private ImageView image;
    private LinearLayout linMain;
    private TextView place;

    public FmViewHolder(@NonNull View view) {
        super(view);

        View findViewById = view.findViewById(R.id.fmName);
        this.fmName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.channelName);
        this.channelName = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.place);
        this.place = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.linMain);
        this.linMain = (LinearLayout) findViewById4;
        // The layout id ivImage backs the image field.
        View findViewById5 = view.findViewById(R.id.ivImage);
        this.image = (ImageView) findViewById5;
    }

    public final TextView getChannelName() {
        return this.channelName;
    }

    public final TextView getFmName() {
        return this.fmName;
    }

    public final ImageView getImage() {
        return this.image;
    }

    public final LinearLayout getLinMain() {
        return this.linMain;
    }

    public final TextView getPlace() {
        return this.place;
    }
}
