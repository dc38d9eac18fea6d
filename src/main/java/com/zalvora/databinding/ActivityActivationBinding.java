/*
 * Finds its root layout and four views by id once, in the constructor, and keeps them as final
 * fields. The layout has no variables, so the dirty flag is the only state. invalidateAll raises
 * the flag, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalvora.R;

/** Binds activity_activation: the new user's name, mobile number and email, and the submit button. */
public class ActivityActivationBinding extends ViewDataBinding {

    /**
     * Gives each id a slot in the array mapBindings returns. Slots start at 1 because the root
     * layout is read from slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editName, 1);
        sViewsWithIds.put(R.id.editMobileNumber, 2);
        sViewsWithIds.put(R.id.editEmail, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    private final LinearLayout rootLayout;
    public final EditText editName;
    public final EditText editMobileNumber;
    public final EditText editEmail;
    public final Button btnSubmit;
    private long mDirtyFlags = -1L;

    public ActivityActivationBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.editName = (EditText) bindings[1];
        this.editMobileNumber = (EditText) bindings[2];
        this.editEmail = (EditText) bindings[3];
        this.btnSubmit = (Button) bindings[4];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings first runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
