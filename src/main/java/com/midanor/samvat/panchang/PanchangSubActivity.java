/*
 * Reads the list, the row type and the title from the starting intent, and shows each item as one
 * text row in a RecyclerView. Type 1 inflates the sub row layout; any other value uses the plain
 * row layout. onResume refreshes the ad, and attachBaseContext wraps the context through
 * LocaleHelper.
 */
package com.midanor.samvat.panchang;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.samvat.binding.ActivityPanchangSubBinding;
import com.midanor.samvat.samvat.binding.PanchangSubRecycleItemBinding;
import com.midanor.samvat.samvat.binding.PanchangSubRecycleItemSubBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of a day's panchang as a list: extras panchangSubBeen (the list), panchangSubBeentype
 * (0 tarabalam/chandrabalam rows, 1 panchaka/lagna rows) and panchangSubBeenTitle.
 */
public class PanchangSubActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPanchangSubBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_panchang_sub);
        // Kept as List<?> because rows only need each element's String.valueOf. The cast fails if
        // the extra is not a List, and a missing extra becomes an empty list below.
        List<?> items = (List<?>) getIntent().getSerializableExtra("panchangSubBeen");
        // If the extra is absent, the value defaults to 0 and the plain row layout is used.
        int type = getIntent().getIntExtra("panchangSubBeentype", 0);
        binding.tvTitle.setText(getIntent().getStringExtra("panchangSubBeenTitle"));
        binding.ivClose.setOnClickListener(v -> finish());
        binding.rvPanchangSub.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPanchangSub.setAdapter(new SubAdapter(items == null ? new ArrayList<>() : items, type));
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    static class SubAdapter extends RecyclerView.Adapter<SubAdapter.Holder> {
        private final List<?> items;
        private final int type;

        SubAdapter(List<?> items, int type) {
            this.items = items;
            this.type = type;
        }

        /**
         * Holds only the row's text view, so both layouts can share one holder type.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final android.widget.TextView text;

            Holder(android.view.View root, android.widget.TextView text) {
                super(root);
                this.text = text;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The layout depends on the adapter's type and not on viewType, so every row of one
            // screen uses the same layout.
            if (type == 1) {
                PanchangSubRecycleItemSubBinding b = PanchangSubRecycleItemSubBinding.inflate(inflater, parent, false);
                return new Holder(b.getRoot(), b.tvItem);
            }
            PanchangSubRecycleItemBinding b = PanchangSubRecycleItemBinding.inflate(inflater, parent, false);
            return new Holder(b.getRoot(), b.tvItem);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // String.valueOf turns a null element into the text "null" instead of throwing.
            holder.text.setText(String.valueOf(items.get(position)));
        }

        @Override
        public int getItemCount() {
            // items is never null, because onCreate passes an empty list when the extra is
            // missing.
            return items.size();
        }
    }
}
