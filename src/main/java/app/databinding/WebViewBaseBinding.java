/*
 * Base binding that exposes a frame and the web view inside it as final fields, for a layout whose
 * concrete subclass maps the views and passes them up.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a frame holding a web view.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final WebView webview;

    /**
     * Takes the frame before the web view and stores both exactly as given.
     */
    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootContainer, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.webview = webview;
    }
}
