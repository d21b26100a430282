/*
 * Abstract data binding for the fragment_match_details layout. It exposes a loader container and
 * text views for points, manglik status, obstruction and the report, plus a nullable
 * MatchDetailReport variable. A concrete subclass implements setMatchDetailReport and the binding.
 * inflate returns that subclass through the library's inflateInternal, using the default binding
 * component.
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

/** Binding for fragment_match_details: the detailed report's parts. */
public abstract class DetailReportBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvManglik;
    @NonNull
    public final TextView tvObstruction;
    @NonNull
    public final TextView tvReport;
    @Bindable
    @Nullable
    protected MatchDetailReport mMatchDetailReport;

    /**
     * Four of the five view arguments are TextView, so their order must match the subclass call.
     * Otherwise text lands in the wrong view with no compile error.
     */
    protected DetailReportBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout loader, @NonNull TextView tvPoints, @NonNull TextView tvManglik, @NonNull TextView tvObstruction, @NonNull TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.tvPoints = tvPoints;
        this.tvManglik = tvManglik;
        this.tvObstruction = tvObstruction;
        this.tvReport = tvReport;
    }

    public abstract void setMatchDetailReport(@Nullable MatchDetailReport matchDetailReport);

    @NonNull
    public static DetailReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DetailReportBinding>inflateInternal(inflater, R.layout.fragment_match_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and does not attach, so the caller adds the returned root itself.
     */
    @NonNull
    public static DetailReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
