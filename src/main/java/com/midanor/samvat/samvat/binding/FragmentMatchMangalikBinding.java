/*
 * Fills the manglik screen from three inputs: one MatchMangalikDetails and a Profile for each
 * person. The constructor maps the loader and three text views by id slot, passes them to the
 * superclass, tags the root and schedules a bind. Each setter stores its value and sets its own
 * dirty bit before requesting a rebind: 0x1 for the details, 0x2 for the male profile and 0x4 for
 * the female profile. invalidateAll uses 0x8. executeBindings clears every bit and pairs each
 * profile's name with the matching side of the details.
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

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.*;
import com.samvat.marathicalander.R;

/** Binding for fragment_match_mangalik: each person's manglik status and the conclusion. */
public class FragmentMatchMangalikBinding extends MangalikBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_male, 2);
        sViewsWithIds.put(R.id.tv_female, 3);
        // Four ids follow the root's slot 0, giving the five-entry array requested below.
        sViewsWithIds.put(R.id.tv_report, 4);
    }

    public FragmentMatchMangalikBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMatchMangalikBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first bit past the three variable bits, so it marks a full rebind
                // without posing as any one setter.
                mDirtyFlags = 0x8L;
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
    public void setMatchMangalikDetails(@Nullable MatchMangalikDetails matchMangalikDetails) {
        this.mMatchMangalikDetails = matchMangalikDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setMaleProfile(@Nullable Profile maleProfile) {
        // Setting a profile alone is enough to trigger a bind; the details may still be null at
        // that point.
        this.mMaleProfile = maleProfile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setFemaleProfile(@Nullable Profile femaleProfile) {
        this.mFemaleProfile = femaleProfile;
        synchronized(this) {
            // Each setter has a distinct bit, so setting both profiles leaves 0x6 until the next
            // bind clears it.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Reading the details once keeps the male, female and conclusion texts consistent within
        // one bind.
        MatchMangalikDetails d = mMatchMangalikDetails;
        // MatchTexts.manglik gets two values that can each be null independently. For example,
        // with a male profile set but no details yet, it gets that name and null.
        TextViewBindingAdapter.setText(tvMale, MatchTexts.manglik(mMaleProfile == null ? null : mMaleProfile.getName(), d == null ? null : d.getMale()));
        // The female line mirrors the male one: it uses the female profile's name and getFemale()
        // from the details.
        TextViewBindingAdapter.setText(tvFemale, MatchTexts.manglik(mFemaleProfile == null ? null : mFemaleProfile.getName(), d == null ? null : d.getFemale()));
        TextViewBindingAdapter.setText(tvReport, MatchTexts.report(d == null ? null : d.getConclusion()));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
