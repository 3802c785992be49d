/*
 * Declares the abstract base that PersonItemBinding extends. It forwards the component, root and
 * field count to ViewDataBinding and keeps the department and name TextViews in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PersonItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView deptText;
    @NonNull
    public final TextView nameText;

    public PersonItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPerson, TextView deptText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deptText = deptText;
        this.nameText = nameText;
    }
}
