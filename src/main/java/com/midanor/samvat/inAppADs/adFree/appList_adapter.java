/*
 * RecyclerView adapter that shows each offered app with its name, description, icon and an install
 * button. Button taps pass the item's URL to a ButtonClick_Listner. It keeps the caller's list by
 * reference, not a copy, and uses one ViewHolder type for every row.
 */
package com.midanor.samvat.inAppADs.adFree;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.samvat.marathicalander.R;

import java.util.ArrayList;

public class appList_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    ButtonClick_Listner listner;
    private ArrayList<AppDownoladOffer_item> list;

    public appList_adapter(ArrayList<AppDownoladOffer_item> arrayList, Activity activity, ButtonClick_Listner listner) {
        this.list = arrayList;
        this.activity = activity;
        this.listner = listner;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppDownoladOffer_item item = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder myViewHolder = (ViewHolder) holder;
        myViewHolder.tv_itemName.setText(item.getName());
        myViewHolder.tv_desc.setText(item.getDesc());
        // The icon is loaded with Glide only when the item has one.
        if (item.getIcon() != null)
            Glide.with(this.activity).load(item.getIcon()).into(myViewHolder.imageView);
        // Both branches set the enabled state and the text, because recycled rows would otherwise
        // keep the previous row's button state.
        if (item.isInstallStatus()) {
            myViewHolder.bt_install.setEnabled(false);
            myViewHolder.bt_install.setText(activity.getString(R.string.completed));
        } else {
            myViewHolder.bt_install.setEnabled(true);
            myViewHolder.bt_install.setText(activity.getString(R.string.install));
        }

        // The listener captures this row's item, so a tap reports the URL bound here; installed
        // rows have a disabled button and send nothing.
        myViewHolder.bt_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.installButton_click(item.getUrl());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_app_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Looks up the row's views once so that binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_itemName, tv_desc;
        Button bt_install;
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            tv_itemName = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_des);
            bt_install = itemView.findViewById(R.id.bt_install);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }
}
