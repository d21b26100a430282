/*
 * Holds the views of the birth chart order form in activity_birth_chart_download. These are the
 * name field, the gender radio group and its two buttons, the chart style and language spinners,
 * the birthplace, date and time fields, a progress view and the get-PDF view. It also keeps the
 * clickListener layout variable, which the subclass sets and reads when routing clicks. The
 * inflate methods create the concrete binding through the data binding library.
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

/** Binding for activity_birth_chart_download: the chart order form and its click listener. */
public abstract class ActivityBirthChartDownloadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.RadioButton male;
    @NonNull
    public final android.widget.RadioButton female;
    @NonNull
    public final android.widget.RadioGroup rgGender;
    @NonNull
    public final View progressBar;
    @NonNull
    public final android.widget.Spinner spChartStyle;
    @NonNull
    public final android.widget.Spinner spLanguage;
    @NonNull
    public final android.widget.TextView tvEdBirthplace;
    @NonNull
    public final android.widget.TextView tvEdDate;
    @NonNull
    public final android.widget.TextView tvEdTime;
    @NonNull
    public final View tvGetPdf;
    /**
     * Bindable layout variable that stays null until set. getClickListener returns it, and the
     * subclass setter writes it.
     */
    @Bindable
    protected ViewClickListener mClickListener;

    /**
     * The generated subclass passes the views in the layout's id order. spChartStyle receives the
     * view whose id is spinner_chart_style.
     */
    protected ActivityBirthChartDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.EditText etName, @NonNull android.widget.RadioButton male, @NonNull android.widget.RadioButton female, @NonNull android.widget.RadioGroup rgGender, @NonNull View progressBar, @NonNull android.widget.Spinner spChartStyle, @NonNull android.widget.Spinner spLanguage, @NonNull android.widget.TextView tvEdBirthplace, @NonNull android.widget.TextView tvEdDate, @NonNull android.widget.TextView tvEdTime, @NonNull View tvGetPdf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.male = male;
        this.female = female;
        this.rgGender = rgGender;
        this.progressBar = progressBar;
        this.spChartStyle = spChartStyle;
        this.spLanguage = spLanguage;
        this.tvEdBirthplace = tvEdBirthplace;
        this.tvEdDate = tvEdDate;
        this.tvEdTime = tvEdTime;
        this.tvGetPdf = tvGetPdf;
    }

    /**
     * Implemented by the generated subclass, which stores the listener that its click callbacks
     * read.
     */
    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @Nullable
    public ViewClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityBirthChartDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the new root view is
        // added to root.
        return ViewDataBinding.<ActivityBirthChartDownloadBinding>inflateInternal(inflater, R.layout.activity_birth_chart_download, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBirthChartDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the caller attaches the returned root view.
        return inflate(inflater, null, false);
    }
}
