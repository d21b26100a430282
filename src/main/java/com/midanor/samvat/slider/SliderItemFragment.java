/*
 * Shows one slider page. newInstance packs the image URL, title, description, link and share flag
 * into the arguments, and onCreate copies them into fields. onCreateView then sets the title,
 * loads the image with Glide and attaches two click handlers. Tapping the image passes the link to
 * the host through OnLinkClickListener, or shares the image when there is no link. The share icon
 * is shown only when shareable is set, and tapping it shares the image. The listener comes from
 * the attached context in onAttach and is cleared in onDetach.
 */
package com.midanor.samvat.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.midanor.samvat.MainActivity;
import com.midanor.samvat.utills.Constants;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

public class SliderItemFragment extends Fragment {

    /**
     * Filled in onCreate from the argument bundle.
     */
    public String imageUrl, title, link, desc;
    public boolean shareable;
    private OnLinkClickListener listener;
    /**
     * New instance.
     *
     * @param imageUrl Image url
     * @param title    Image title
     * @param link     Link passed to the listener on image click
     * @param desc Image description
     * @return The new fragment to be used in the slider.
     */
    public static SliderItemFragment newInstance(String imageUrl, String title, String desc, String link, boolean shareable) {
        // These keys must match the ones read in onCreate.
        Bundle args = new Bundle();

        args.putString("image_url", imageUrl);
        args.putString("title", title);
        args.putString("link", link);
        args.putBoolean("is_shareable", shareable);
        args.putString("desc", desc);

        SliderItemFragment fragment = new SliderItemFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments getArguments() returns null, the exception is swallowed, and the
        // fields stay null or false.
        try {
            imageUrl = getArguments().getString("image_url");
            title = getArguments().getString("title");
            link = getArguments().getString("link");
            desc = getArguments().getString("desc");
            shareable = getArguments().getBoolean("is_shareable", false);
                        
        } catch (Exception e) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider_item, container, false);
        ImageView img = view.findViewById(R.id.img);
        ImageView imgShare = view.findViewById(R.id.imgShare);
        TextView bannerTitle = view.findViewById(R.id.bannerTitle);
        bannerTitle.setText(title);
        Glide.with(view.getContext())
                .load(imageUrl)
                .into(img);

        // INVISIBLE keeps the icon's space in the layout.
        imgShare.setVisibility(shareable ? View.VISIBLE: View.INVISIBLE);

        img.setOnClickListener(view1 -> onImageClick(view1));
        imgShare.setOnClickListener(view1 -> onShareClick(view1));
        return view;
    }

    private void onImageClick(View view){
        // A non-empty link takes precedence. Only without one does tapping the image share it.
        if(link != null && !"".equals(link)){
            listener.onLinkClick(link, desc);
        }else if(imageUrl != null && !"".equals(imageUrl)){
            shareImage(title, imageUrl);
        }
    }

    private void onShareClick(View view){
        if(imageUrl != null && !"".equals(imageUrl)){
            shareImage(title, imageUrl);
        }
    }

    public void shareImage(String title, String imageUrl) {
        // Loads the full bitmap with Glide. Only when it is ready does it pass the title
        // parameter, the desc field and the bitmap to the share helper.
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Utility.shareOnWhatsapp(SliderItemFragment.this.getActivity(), title, desc, resource, Constants.WHATS_APP_SHARE);
                    }

                    // No bitmap is kept after sharing, so there is nothing to release.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * The host activity implements this to receive the link and description of a tapped image.
     */
    public interface OnLinkClickListener {
        void onLinkClick(String link, String desc);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be MainActivity, because the cast fails for any other context.
        MainActivity mainActivity = (MainActivity) context;

        if (mainActivity != null) {
            this.listener = mainActivity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means a detached fragment does not keep its activity.
        if (listener != null) {
            listener = null;
        }
    }
}
