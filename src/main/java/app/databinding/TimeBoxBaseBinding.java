/*
 * Declares the abstract base that TimeBoxBinding extends. It stores the outer FrameLayout and the
 * time TextView in final fields, each under two names. Both names refer to the same object, so a
 * change made to a view through one name shows through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimeBoxBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView timeText;
    // Other names the settings code uses for the same views.
    public final FrameLayout layoutTime;
    public final TextView tvTime;

    public TimeBoxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LinearLayout llTimeBox, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.timeText = tvTime;
        this.layoutTime = container;
        this.tvTime = tvTime;
    }
}
