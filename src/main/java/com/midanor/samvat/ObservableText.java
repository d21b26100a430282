package com.midanor.samvat;

import androidx.databinding.BaseObservable;

/**
 * Bindable text holder; every setText notifies binding observers of the change.
 */
public class ObservableText extends BaseObservable {

    private String text;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
        // data binding property id of the text
        notifyPropertyChanged(50);
    }
}
