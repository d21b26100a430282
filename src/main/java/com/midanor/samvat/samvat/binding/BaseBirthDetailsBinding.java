/*
 * Holds typed references to the views of a birth-details form: an app bar, date, time and place
 * texts, a gender radio group, a name label and a back text, plus a bindable click listener. A
 * subclass such as BirthDetailsBindingImpl hands every view of the layout to the constructor,
 * which keeps the listed ones in public fields. The subclass also implements setClickHandler,
 * which stores the listener for the clickable views to forward to.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;

public abstract class BaseBirthDetailsBinding extends ViewDataBinding {

    @NonNull
    public final View appBar;
    @NonNull
    public final LinearLayout birthDateLayout;
    @NonNull
    public final TextView birthDateText;
    @NonNull
    public final TextView birthTimeText;
    @NonNull
    public final TextView placeText;
    @NonNull
    public final RadioGroup genderGroup;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView backText;
    @Bindable
    protected ViewClickListener mClickHandler;

    /**
     * Callers must pass views in exactly this parameter order. Swapping two TextView arguments
     * still compiles but binds the wrong views.
     */
    protected BaseBirthDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View appBar, @NonNull LinearLayout birthDateLayout, @NonNull TextView birthDateText, @NonNull ConstraintLayout ctnrDateTime, @NonNull TextView birthTimeText, @NonNull TextView placeText, @NonNull RadioButton female, @NonNull RadioGroup genderGroup, @NonNull LinearLayout lytPlace, @NonNull RadioButton male, @NonNull TextView nameLabel, @NonNull TextView tvBuy, @NonNull TextView tvBuyPrice, @NonNull TextView txtBirthDate, @NonNull TextView txtBirthTime, @NonNull TextView backText, @NonNull TextView txtNameLabel, @NonNull TextView txtPlace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.birthDateLayout = birthDateLayout;
        this.birthDateText = birthDateText;
        this.birthTimeText = birthTimeText;
        this.placeText = placeText;
        this.genderGroup = genderGroup;
        this.nameLabel = nameLabel;
        this.backText = backText;
    }

    /**
     * In BirthDetailsBindingImpl this stores the listener in mClickHandler, marks flag 0x1 dirty
     * and requests a rebind.
     */
    public abstract void setClickHandler(@Nullable ViewClickListener clickHandler);

}
