/*
 * Holds the main screen's app bar, content frame, tab strip, pager and three included bindings as
 * final public fields, each assigned once from the views the subclass resolves. The includes keep
 * their own binding types, so callers reach each include's inner views through these fields. The
 * local field count is passed straight through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBindingBase extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * The included header binding, which MainBinding registers first as local field 0.
     */
    @NonNull
    public final CollapsingBaseBinding headerBinding;
    /**
     * The included title binding, registered third as local field 2.
     */
    @NonNull
    public final ToolbarBaseBinding titleBinding;
    /**
     * The included pager title binding, registered second as local field 1.
     */
    @NonNull
    public final TextPairBaseBinding pagerTitleBinding;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from the field order; inPagerTitle goes to pagerTitleBinding and
     * inTitle to titleBinding.
     */
    public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingBaseBinding header, TextPairBaseBinding inPagerTitle, ToolbarBaseBinding inTitle
            , FrameLayout contentFrame
            , TabLayout tabs1, Toolbar toolbar, ViewPager2 viewpager) {
        // _localFieldCount sizes the base class's field observers; MainBinding passes 3, one for
        // each include.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerBinding = header;
        this.pagerTitleBinding = inPagerTitle;
        this.titleBinding = inTitle;
        this.contentFrame = contentFrame;
        this.tabs = tabs1;
        this.viewPager = viewpager;
    }
}
