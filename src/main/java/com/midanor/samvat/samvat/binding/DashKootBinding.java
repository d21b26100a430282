/*
 * Abstract data binding for the fragment_match_dash_koot layout, exposing a loader container, two
 * text views and a nullable MatchDashKootDetails variable. A concrete subclass implements
 * setMatchDashKootDetails and the binding logic. Callers get an instance through inflate, which
 * passes the layout id and the default binding component to the library's inflateInternal.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.samvat.marathicalander.R;

/** Binding for fragment_match_dash_koot: dashakoot points and the conclusion. */
public abstract class DashKootBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvReport;
    /**
     * Starts null, so any text bound from it must allow for missing details.
     */
    @Bindable
    @Nullable
    protected MatchDashKootDetails mMatchDashKootDetails;

    protected DashKootBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout loader, @NonNull TextView tvPoints, @NonNull TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.tvPoints = tvPoints;
        this.tvReport = tvReport;
    }

    public abstract void setMatchDashKootDetails(@Nullable MatchDashKootDetails matchDashKootDetails);

    @NonNull
    public static DashKootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DashKootBinding>inflateInternal(inflater, R.layout.fragment_match_dash_koot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and does not attach, so the caller must add the returned root to a view
     * hierarchy itself.
     */
    @NonNull
    public static DashKootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
