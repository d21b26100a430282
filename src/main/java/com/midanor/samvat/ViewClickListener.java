/*
 * Click callback whose view argument may be null; ProPurchaseActivity implements it for its
 * binding.
 */
package com.midanor.samvat;

import android.view.View;

import androidx.annotation.Nullable;

public interface ViewClickListener {
    public void onClick(@Nullable View v);
}
