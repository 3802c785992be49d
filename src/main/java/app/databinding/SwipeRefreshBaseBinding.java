/*
 * Declares the abstract base for a layout with a floating action button, an included list binding,
 * a FrameLayout and a SwipeRefreshLayout. Its constructor forwards the component, root and field
 * count to ViewDataBinding. It then stores each argument it is given in a final field of the same
 * name, so these references are fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SwipeRefreshBaseBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ListContentBaseBinding listInclude;
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, ListContentBaseBinding listInclude, FrameLayout layoutContent, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.listInclude = listInclude;
        this.layoutContent = layoutContent;
        this.swipeRefresh = swipeRefresh;
    }

    public static final int DEFAULT_INDEX = 0;
}
