/*
 * Shows one NumeroTable: a name, two numbers, a ruler, a favourite day and a favourite colour.
 * Unlike the other screens, it keeps its six text views private and writes them itself. The
 * constructor maps seven views by id into an eight-entry array, clears the root's tag and
 * schedules a bind. setNumeroTable stores the table and sets bit 0x1, while invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock, then writes the views only when
 * either bit was set. The static inflate builds the layout through the data binding library.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for fragment_numeric_table: the numerology table of the profile.
 */
public class FragmentNumericTableBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout loader;
    /**
     * The only bound value; executeBindings reads it, and setNumeroTable is the only shown method
     * that writes it.
     */
    @Nullable
    private com.midanor.samvat.kundali.data.network.models.response.NumeroTable mNumeroTable;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_radical, 3);
        sViewsWithIds.put(R.id.tv_destiny, 4);
        sViewsWithIds.put(R.id.tv_ruler, 5);
        sViewsWithIds.put(R.id.tv_fav_day, 6);
        // Ids fill slots 1 to 7 after the root at 0, so the array built in the constructor has 8
        // entries.
        sViewsWithIds.put(R.id.tv_fav_color, 7);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.TextView tvRadical;
    @NonNull
    private final android.widget.TextView tvDestiny;
    @NonNull
    private final android.widget.TextView tvRuler;
    @NonNull
    private final android.widget.TextView tvFavDay;
    @NonNull
    private final android.widget.TextView tvFavColor;
    // variables

    public FragmentNumericTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must match the highest slot above plus one, or mapBindings would have no
        // entry for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNumericTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loader = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (View) bindings[0];
        // Clearing the root's tag before setRootTag leaves the root tagged only with this binding.
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvRadical = (android.widget.TextView) bindings[3];
        this.tvDestiny = (android.widget.TextView) bindings[4];
        this.tvRuler = (android.widget.TextView) bindings[5];
        this.tvFavDay = (android.widget.TextView) bindings[6];
        this.tvFavColor = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, so the six views are cleared to null or
        // filled even before a table is set.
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
        // Ends up returning false for any id, so setNumeroTable is the only shown way to give this
        // binding a table.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    public void setNumeroTable(@Nullable com.midanor.samvat.kundali.data.network.models.response.NumeroTable numeroTable) {
        this.mNumeroTable = numeroTable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a setter that runs after this
            // point is kept for the next bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both the table bit and the invalidateAll bit; if neither is set the views
        // keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {
            // One read of the field keeps all six views from the same table even if setNumeroTable
            // runs during the writes.
            final com.midanor.samvat.kundali.data.network.models.response.NumeroTable table = mNumeroTable;
            this.tvName.setText(table == null ? null : table.getName());
            // The radical and destiny numbers go through BindingAdapters.setIntegerText instead of
            // setText, which is given null when no table is set.
            com.midanor.samvat.kundali.ui.BindingAdapters.setIntegerText(this.tvRadical, table == null ? null : table.getRadical_number());
            com.midanor.samvat.kundali.ui.BindingAdapters.setIntegerText(this.tvDestiny, table == null ? null : table.getDestiny_number());
            this.tvRuler.setText(table == null ? null : table.getRadical_ruler());
            this.tvFavDay.setText(table == null ? null : table.getFav_day());
            // Ruler, favourite day and favourite colour are set as plain text, or cleared to null
            // without a table.
            this.tvFavColor.setText(table == null ? null : table.getFav_color());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numeroTable
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentNumericTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_numeric_table with the default component; attachToRoot decides whether
        // the view joins root.
        return ViewDataBinding.<FragmentNumericTableBinding>inflateInternal(inflater, R.layout.fragment_numeric_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
