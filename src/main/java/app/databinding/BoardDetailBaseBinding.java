/*
 * Declares the abstract binding type for the board detail screen. Its constructor passes the
 * binding component, the root view and the observed-field count to ViewDataBinding, then stores
 * the app bar, the included bindings and the layouts it is given in final fields.
 * BoardDetailBinding supplies every argument from the array that mapBindings fills.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the board detail screen. It holds the app bar, five included bindings and two linear
 * layouts.
 */
public abstract class BoardDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ChatInputBaseBinding editorInclude;
    @NonNull
    public final IconEmptyBaseBinding emptyViewInclude;
    @NonNull
    public final BoardDetailHeaderBinding boardHeaderInclude;
    @NonNull
    public final ListContentBaseBinding listInclude;
    @NonNull
    public final TitleBinding titleInclude;
    @NonNull
    public final LinearLayout editorLayout;
    @NonNull
    public final LinearLayout rootLayout;
    // The root, under the name the detail screen's code uses.
    public final LinearLayout layoutMain;

    /**
     * The subclass casts each slot of its mapped array to the matching parameter type, so the
     * argument order must match here. A slot of the wrong type fails with ClassCastException while
     * the binding is built. Two slots of the same type that are swapped would not fail, but they
     * would wire the wrong view.
     */
    public BoardDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FloatingActionButton fabTop, ChatInputBaseBinding editorInclude, IconEmptyBaseBinding emptyviewInclude, BoardDetailHeaderBinding boardHeaderInclude, ListContentBaseBinding listInclude, TitleBinding titleInclude, FrameLayout layoutContent, LinearLayout editorLayout, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.editorInclude = editorInclude;
        this.emptyViewInclude = emptyviewInclude;
        this.boardHeaderInclude = boardHeaderInclude;
        this.listInclude = listInclude;
        this.titleInclude = titleInclude;
        this.editorLayout = editorLayout;
        this.rootLayout = rootLayout;
        this.layoutMain = rootLayout;
    }

    public static final int DEFAULT_INDEX = 0;
}
