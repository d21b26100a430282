/*
 * Abstract binding for the add-profile form and its bindable click handler. The form holds the
 * toolbar, the name field, the gender radio group, and the date, time and birth-place text views.
 * The subclass stores the handler through setOnClickHandler, and getOnClickHandler returns it.
 * Both inflate overloads build the binding from the layout resource, and the one-argument form
 * leaves the view detached.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;

import com.samvat.marathicalander.R;

/** Binding for activity_know_about_add_profile: the profile form and its click handler. */
public abstract class KnowAboutAddProfileBinding extends ViewDataBinding {

    @NonNull
    public final View toolbar;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final android.widget.RadioGroup genderGroup;
    @NonNull
    public final android.widget.TextView editDate;
    /**
     * Date, time and birth place are plain TextViews, unlike editName, so they cannot be typed
     * into by default and their text is set from code.
     */
    @NonNull
    public final android.widget.TextView timePicker;
    @NonNull
    public final android.widget.TextView editBirthPlace;
    /**
     * Null until a handler is stored, so getOnClickHandler can return null.
     */
    @Bindable
    protected ViewClickListener mOnClickHandler;

    protected KnowAboutAddProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View toolbar, @NonNull android.widget.EditText editName, @NonNull android.widget.RadioGroup genderGroup, @NonNull android.widget.TextView editDate, @NonNull android.widget.TextView timePicker, @NonNull android.widget.TextView editBirthPlace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.editName = editName;
        this.genderGroup = genderGroup;
        this.editDate = editDate;
        this.timePicker = timePicker;
        this.editBirthPlace = editBirthPlace;
    }

    public abstract void setOnClickHandler(@Nullable ViewClickListener onClickHandler);

    @Nullable
    public ViewClickListener getOnClickHandler() {
        return mOnClickHandler;
    }

    @NonNull
    public static KnowAboutAddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so any adapters set app-wide through
        // DataBindingUtil also apply to this layout.
        return ViewDataBinding.<KnowAboutAddProfileBinding>inflateInternal(inflater, R.layout.activity_know_about_add_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KnowAboutAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false. The returned root has no parent and no
        // parent layout params, so the caller must add it to the screen, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }
}
