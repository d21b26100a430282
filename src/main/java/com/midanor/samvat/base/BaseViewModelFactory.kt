/*
 * Builds every requested ViewModel by calling the supplied creator lambda, whatever modelClass is
 * requested.
 */
package com.midanor.samvat.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(private val creator: () -> T) :
    ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return creator() as VM
    }
}
