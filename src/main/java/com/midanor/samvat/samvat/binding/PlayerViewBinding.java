/*
 * Wraps the player view root for data binding without mapping any children or holding variables.
 * Every override does nothing or returns false.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * player_view: an empty container with no views looked up and no variables.
 */
public class PlayerViewBinding extends ViewDataBinding {

    /**
     * Skips mapBindings and invalidateAll, since there is nothing to bind. setRootTag still lets
     * DataBindingUtil.getBinding return this object for the root.
     */
    public PlayerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because no dirty state is ever recorded.
        return false;
    }

    /**
     * No variable ids exist, so every value is refused.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
