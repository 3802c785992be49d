/*
 * Abstract data-binding type for a tabbed main screen. It holds the left and right panes, the
 * content frame, a TabLayout with a ViewPager2, and two included title layouts as nested bindings.
 * A subclass fills these fields from its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
  public static final int MODE_DEFAULT = 0;

  /**
   * Nested binding of an included layout. MainTabsBindingImpl attaches it as a contained binding,
   * so it is invalidated, rebound and given the lifecycle owner together with this one.
   */
  @NonNull
  public final TextPairBaseBinding pagerTitle;

  @NonNull
  public final UserProfileBaseBinding tabletTitle;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentInsideContainer, TextPairBaseBinding pagerTitle,
      UserProfileBaseBinding tabletTitle, LinearLayout layoutLeft, FrameLayout frameContent,
      LinearLayout layoutRight, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerTitle = pagerTitle;
    this.tabletTitle = tabletTitle;
    this.layoutLeft = layoutLeft;
    this.frameContent = frameContent;
    this.layoutRight = layoutRight;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
