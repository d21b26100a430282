/*
 * Binds the birth-details layout to a ViewClickListener. On construction it maps the layout's
 * views into an array, hands them to the base class, clears their tags and creates six
 * ClickListener objects, each carrying a source id. The first executeBindings after invalidateAll
 * attaches those listeners to six views. Later clicks come back through onCallbackClick, which
 * forwards the tapped view to whatever handler is set at that moment. mDirtyFlags, always read and
 * written under synchronized(this), records what must be rebound.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.samvat.generated.callback.ClickListener;
import com.samvat.marathicalander.R;

public class BirthDetailsBindingImpl extends BaseBirthDetailsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids listed here fill slots 8 to 19. Slots 0 to 7 hold the root, an inner
        // ConstraintLayout and the views that get listeners, whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.gender_group, 9);
        sViewsWithIds.put(R.id.male, 10);
        sViewsWithIds.put(R.id.female, 11);
        sViewsWithIds.put(R.id.txt_name_label, 12);
        sViewsWithIds.put(R.id.ctnr_date_time, 13);
        sViewsWithIds.put(R.id.txt_birth_date, 14);
        sViewsWithIds.put(R.id.txt_birth_time, 15);
        sViewsWithIds.put(R.id.lyt_place, 16);
        sViewsWithIds.put(R.id.txt_place, 17);
        sViewsWithIds.put(R.id.tv_buy, 18);
        sViewsWithIds.put(R.id.tv_buy_price, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public BirthDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one more than the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BirthDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reporting a change. Arguments
        // follow the base constructor's parameter order, not slot order: for example, slot 13
        // (ctnrDateTime) comes fourth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // The bound views' tags are cleared now that mapBindings has matched them to slots.
        this.birthDateLayout.setTag(null);
        this.birthDateText.setTag(null);
        this.birthTimeText.setTag(null);
        this.placeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameLabel.setTag(null);
        this.backText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 4);
        mCallback6 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 5);
        mCallback5 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        // Must come after the callbacks are created, since the rebind it schedules attaches them
        // in executeBindings.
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

    /**
     * Returns true only for id 5, which is the id setClickHandler also passes to
     * notifyPropertyChanged. Any other id yields false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickHandler((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ViewClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only while 0x2 is set, that is, after invalidateAll. A call to
        // setClickHandler alone (0x1) does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.birthDateLayout.setOnClickListener(mCallback4);
            this.birthDateText.setOnClickListener(mCallback1);
            this.birthTimeText.setOnClickListener(mCallback2);
            this.placeText.setOnClickListener(mCallback6);
            this.nameLabel.setOnClickListener(mCallback5);
            this.backText.setOnClickListener(mCallback3);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // callback impls
    // every source id forwards the click to the handler, if one is set
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        ViewClickListener clickHandler;
        // Example: tapping birthDateText fires mCallback1 with source id 5, which lands in this
        // switch and passes the tapped view to clickHandler.onClick. Ids outside 1 to 6 return
        // without any call.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                clickHandler = mClickHandler;
                if (clickHandler == null) {
                    return;
                }
                break;
            default:
                return;
        }
        clickHandler.onClick(callbackArg);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
