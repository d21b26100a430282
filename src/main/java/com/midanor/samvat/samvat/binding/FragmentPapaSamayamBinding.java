/*
 * Holds two copies of the papasyam layout and a loader, with no data of its own. mapBindings
 * builds a PapasyamBinding for each include, and the constructor registers both as contained
 * bindings. From then on this binding drives them: invalidateAll and hasPendingBindings reach into
 * both children, and executeBindings runs whatever each child has pending. Data goes onto malePapa
 * and femalePapa directly, since this binding accepts no variable.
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

/** Binding for fragment_papa_samayam: both persons' papasyam sections. */
public class FragmentPapaSamayamBinding extends ViewDataBinding {

    /**
     * Sized to the same four slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit inside the root at slot 0 and use R.layout.papasyam; their bindings
        // land in slots 2 and 3, which are read below as malePapa and femalePapa.
        sIncludes.setIncludes(0, new String[] {"papasyam", "papasyam"}, new int[] {2, 3}, new int[] {R.layout.papasyam, R.layout.papasyam});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
    }
    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final PapasyamBinding malePapa;
    @NonNull
    public final PapasyamBinding femalePapa;

    public FragmentPapaSamayamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPapaSamayamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        this.malePapa = (PapasyamBinding) bindings[2];
        this.femalePapa = (PapasyamBinding) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Routes each child's rebind requests through this binding, so a change on either child is
        // carried out by this binding's executeBindings.
        setContainedBinding(this.malePapa);
        setContainedBinding(this.femalePapa);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static FragmentPapaSamayamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentPapaSamayamBinding>inflateInternal(inflater, R.layout.fragment_papa_samayam, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPapaSamayamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters; the caller adds the
        // returned root view itself.
        return inflate(inflater, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // One call refreshes all three bindings, since each child is invalidated as well.
        malePapa.invalidateAll();
        femalePapa.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own bits
        // are clear.
        if (malePapa.hasPendingBindings()) return true;
        if (femalePapa.hasPendingBindings()) return true;
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These variables have no BR ids: they are set through their setters only.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own bits are cleared first, then each child flushes what it has pending, so one pass
        // brings both sections up to date.
        executeBindingsOn(malePapa);
        executeBindingsOn(femalePapa);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
