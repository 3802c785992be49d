/*
 * Binds a web screen whose root FrameLayout holds an included text progress bar and a WebView.
 * mapBindings fills three slots; the WebView and the root go to the base class, while the included
 * binding stays in this class and is registered as a child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that child. No local field is observed, so
 * onFieldChange always returns false and mDirtyFlags uses only bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.notification.R;

/**
 * Binding for a WebView screen that has an included text progress bar, kept as progressBinding.
 */
public class WebViewBinding extends WebViewBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root, slot 0, and fills slot 1; the WebView with an id fills
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"inc_textprogressbar"},
            new int[] {1},
            new int[] {R.layout.inc_textprogressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }
    @Nullable
    public final TextProgressBarBinding progressBinding;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // takes the views found by mapBindings
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0], (WebView) bindings[2]
            );
        this.rootContainer.setTag(null);
        // This is assigned after super() because the field belongs to this class; it must be set
        // before invalidateAll below, which calls into it.
        this.progressBinding = (TextProgressBarBinding) bindings[1];
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated in the same call, so its views are rebound together with this
        // binding.
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pass runs after this binding's bit is reset, so the included progress bar is
        // brought up to date in the same pass.
        executeBindingsOn(progressBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
