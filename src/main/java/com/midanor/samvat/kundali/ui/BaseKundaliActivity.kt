package com.midanor.samvat.kundali.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.midanor.samvat.utills.LocaleHelper

/** Base of the kundali screens: they show in the app's language. */
open class BaseKundaliActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
