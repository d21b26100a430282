/*
 * Binds the panchang screen. The constructor maps sixteen fixed views, the date label and ten
 * clickable views by slot number; it hands the fixed ones to the superclass and keeps the rest
 * here. Setting the click handler or the day data ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose bits are set. It wires one listener to all clickable views and fills eight text
 * views through ListTextUtils.setListOrDefault.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ListTextUtils;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.panchang.PanchangBeen;
import com.samvat.marathicalander.R;

/**
 * activity_panchang: the day's panchang (variable panchangBeen) and the screen's buttons
 * (variable clickListener). A null panchangBeen shows every field as "na". The day data has no
 * yoga, karana or vara, so those views stay hidden.
 */
public class ActivityPanchangBinding extends PanchangBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The order here fixes slot numbers: the i-th id gets slot 18 + i, for example iv_close at
     * index 3 takes slot 21, and the constructor reads clickables[i] back from that same slot.
     */
    private static final int[] CLICKABLE_IDS = {R.id.iv_chooseDate, R.id.linSharePanchang, R.id.iv_share,
            R.id.iv_close, R.id.iv_prev, R.id.iv_next, R.id.cv_tarabalam, R.id.cv_chandrabalam,
            R.id.cv_panchaka, R.id.cv_lagna};
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.rowLayout1, 2);
        sViewsWithIds.put(R.id.rowLayout2, 3);
        sViewsWithIds.put(R.id.rowLayout4, 4);
        sViewsWithIds.put(R.id.rowLayout3, 5);
        sViewsWithIds.put(R.id.text_tithi, 6);
        sViewsWithIds.put(R.id.text_nakshatra, 7);
        sViewsWithIds.put(R.id.text_yoga, 8);
        sViewsWithIds.put(R.id.text_karana, 9);
        sViewsWithIds.put(R.id.text_vara, 10);
        sViewsWithIds.put(R.id.text_sunrise, 11);
        sViewsWithIds.put(R.id.text_sunset, 12);
        sViewsWithIds.put(R.id.text_moonrise, 13);
        sViewsWithIds.put(R.id.text_moonset, 14);
        sViewsWithIds.put(R.id.text_month, 15);
        sViewsWithIds.put(R.id.text_paksha, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        for (int i = 0; i < CLICKABLE_IDS.length; i++) {
            sViewsWithIds.put(CLICKABLE_IDS[i], 18 + i);
        }
    }
    @NonNull
    public final TextView tvDate;
    @NonNull
    private final View[] clickables = new View[CLICKABLE_IDS.length];
    @Nullable
    private PanchangBeen mPanchangBeen;

    public ActivityPanchangBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 18 + 10 = 28, one above the last slot 27, so adding an id to
        // CLICKABLE_IDS grows the array without further edits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18 + CLICKABLE_IDS.length, sIncludes, sViewsWithIds));
    }
    private ActivityPanchangBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 16 go to the superclass in the order its constructor takes them, while tvDate
        // and the clickables stay in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        this.tvDate = (TextView) bindings[17];
        for (int i = 0; i < clickables.length; i++) {
            clickables[i] = (View) bindings[18 + i];
        }
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is set alone, and executeBindings tests the masks 0x5 and 0x6, which
                // both contain 0x4, so a full invalidate redoes both the listeners and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the clickHandler id, and any other id returns false.
        if (5 == variableId) {
            setClickHandler((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ViewClickListener clickHandler) {
        // mClickHandler is an inherited field; bit 0x1 makes the next executeBindings rewire the
        // listeners.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * This and setPanchangBeen are aliases that forward to the overriding setters, so both names
     * mark the same dirty bit.
     */
    public void setClickListener(@Nullable ViewClickListener clickListener) {
        setClickHandler(clickListener);
    }

    @Override
    public void setPanchang(@Nullable PanchangBeen panchang) {
        this.mPanchangBeen = panchang;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setPanchangBeen(@Nullable PanchangBeen panchangBeen) {
        setPanchang(panchangBeen);
    }

    @Nullable
    public PanchangBeen getPanchangBeen() {
        return mPanchangBeen;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // bind sets its bit again and gets a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewClickListener clickHandler = mClickHandler;
        PanchangBeen been = mPanchangBeen;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null handler gives a null listener, which removes earlier click listeners from all
            // ten views. The method reference captures the handler read at the start of this bind,
            // so a handler set later takes effect only after its own rebind.
            View.OnClickListener listener = clickHandler == null ? null : clickHandler::onClick;
            for (View v : clickables) {
                v.setOnClickListener(listener);
            }
        }
        // Mask 0x6 covers panchangBeen and the full invalidate; when been is null, each field gets
        // a null list and a null default.
        if ((dirtyFlags & 0x6L) != 0) {
            ListTextUtils.setListOrDefault(textTithi, been == null ? null : been.getTithi(), null);
            ListTextUtils.setListOrDefault(textNakshatra, been == null ? null : been.getNakshatra(), null);
            ListTextUtils.setListOrDefault(textSunrise, been == null ? null : been.getSunrise(), null);
            ListTextUtils.setListOrDefault(textSunset, been == null ? null : been.getSunset(), null);
            ListTextUtils.setListOrDefault(textMoonrise, been == null ? null : been.getMoonrise(), null);
            ListTextUtils.setListOrDefault(textMoonset, been == null ? null : been.getMoonset(), null);
            ListTextUtils.setListOrDefault(textMonth, been == null ? null : been.getChandramasa(), null);
            ListTextUtils.setListOrDefault(textPaksha, been == null ? null : been.getPaksha(), null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes made inside a PanchangBeen do not trigger a
        // rebind; setPanchang must be called again.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): panchangBeen
        flag 2 (0x4L): null
    flag mapping end*/
}
