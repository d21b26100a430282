/*
 * Declares the binding of the add-profile form: name, gender, date, time and birth-place views,
 * plus the toolbar, exposed to the screen. A click listener is the one variable; the
 * implementation wires it to the date, time and birth-place pickers and to the confirm button.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for activity_add_profile: the profile form; the listener gets the clicks of its pickers and of confirm.
 */
public abstract class ActivityAddProfileBinding extends ViewDataBinding {

    /**
     * Date, time and birth place are TextViews that open pickers on click; only editName is typed
     * into.
     */
    @NonNull
    public final android.widget.TextView editBirthPlace;
    @NonNull
    public final android.widget.TextView editDate;
    @NonNull
    public final android.widget.EditText editName;
    /**
     * The screen reads the chosen gender from this group; it gets no click listener from the
     * binding.
     */
    @NonNull
    public final android.widget.RadioGroup genderGroup;
    @NonNull
    public final android.widget.TextView timePicker;
    @NonNull
    public final android.view.View toolbar;
    /**
     * Bindable field read by the bound clicks; it stays null until setListener is called.
     */
    @Bindable
    protected com.midanor.samvat.ViewClickListener mListener;

    /**
     * Called only from the implementation, with views taken from the binding slots in this order.
     */
    protected ActivityAddProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.TextView editBirthPlace, @NonNull android.widget.TextView editDate, @NonNull android.widget.EditText editName, @NonNull android.widget.RadioGroup genderGroup, @NonNull android.widget.TextView timePicker, @NonNull android.view.View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editBirthPlace = editBirthPlace;
        this.editDate = editDate;
        this.editName = editName;
        this.genderGroup = genderGroup;
        this.timePicker = timePicker;
        this.toolbar = toolbar;
    }

    /**
     * Setting the listener marks it dirty and schedules a rebind, which is what applies it to the
     * views.
     */
    public abstract void setListener(@Nullable com.midanor.samvat.ViewClickListener listener);

    @Nullable
    public com.midanor.samvat.ViewClickListener getListener() {
        return mListener;
    }

}
