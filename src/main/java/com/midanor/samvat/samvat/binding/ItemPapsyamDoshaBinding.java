package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samvat.marathicalander.R;

/** View binding for item_papsyam_dosha: one planet's papa points. */
public final class ItemPapsyamDoshaBinding {
    private final View root;
    public final TextView tvPlanet;
    public final TextView tvPoints;

    private ItemPapsyamDoshaBinding(View root) {
        this.root = root;
        this.tvPlanet = root.findViewById(R.id.tv_planet);
        this.tvPoints = root.findViewById(R.id.tv_points);
    }

    @NonNull
    public static ItemPapsyamDoshaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_papsyam_dosha, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemPapsyamDoshaBinding(root);
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
