/*
 * Holds the views of the main title bar so code can reach them without lookups: an included
 * profile thumbnail binding, a container layout, a second tab row, and the name and organization
 * texts. A concrete subclass maps the layout and passes each view in, and the constructor stores
 * them unchanged in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for the main title: an included profile thumbnail, the user's name and organization, and
 * tabs.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProfileThumbBindingBase headerInclude;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TabLayout tabs2;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrganization;

    /**
     * The views follow the three values passed on to ViewDataBinding. Swapping the two TextView
     * arguments still compiles but swaps the name and organization fields.
     */
    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProfileThumbBindingBase headerInclude, LinearLayout containerLayout, TabLayout tabs2,
            TextView tvName, TextView tvOrganization) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.containerLayout = containerLayout;
        this.tabs2 = tabs2;
        this.tvName = tvName;
        this.tvOrganization = tvOrganization;
    }
}
