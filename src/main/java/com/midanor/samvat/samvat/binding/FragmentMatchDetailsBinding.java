/*
 * Fills the detailed-report screen from one MatchDetailReport, which holds an ashtakoota part, a
 * manglik part, an obstruction part and an overall conclusion. The constructor maps five views by
 * id slot into a six-entry array, hands them to the superclass, tags the root and schedules a
 * first bind with bit 0x2. setMatchDetailReport stores the report, sets bit 0x1 and requests a
 * rebind. executeBindings clears the flags and walks each nested part with null checks to write
 * the four texts.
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
public class FragmentMatchDetailsBinding extends DetailReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_points, 2);
        sViewsWithIds.put(R.id.tv_manglik, 3);
        sViewsWithIds.put(R.id.tv_obstruction, 4);
        // Slots 1 to 5 follow the root's slot 0, which is why mapBindings below is asked for 6
        // entries.
        sViewsWithIds.put(R.id.tv_report, 5);
    }

    public FragmentMatchDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMatchDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind, so all four text views get a value even before a report
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These variables have no BR ids: they are set through their setters only.
        return false;
    }

    @Override
    public void setMatchDetailReport(@Nullable MatchDetailReport matchDetailReport) {
        // Stored outside the lock, then bit 0x1 marks it for the next executeBindings.
        this.mMatchDetailReport = matchDetailReport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The field is read once into d, so all four texts come from the same report even if the
        // setter runs meanwhile.
        MatchDetailReport d = mMatchDetailReport;
        // If the report or its ashtakoota part is null, MatchTexts.points gets null; otherwise it
        // gets that part's total.
        TextViewBindingAdapter.setText(tvPoints, MatchTexts.points(d == null || d.getAshtakoota() == null ? null : d.getAshtakoota().getTotal()));
        TextViewBindingAdapter.setText(tvManglik, MatchTexts.report(d == null || d.getManglik() == null ? null : d.getManglik().getConclusion()));
        // The obstruction text is not passed through MatchTexts. The raw report string is shown,
        // or null when the report or its obstruction part is missing.
        TextViewBindingAdapter.setText(tvObstruction, d == null || d.getObstruction() == null ? null : d.getObstruction().getObstruction_report());
        // The overall conclusion comes from the report itself, not from any nested part.
        TextViewBindingAdapter.setText(tvReport, MatchTexts.report(d == null ? null : d.getConclusion()));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
