package app.thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnomex.notification.R;

import common.HasLogTag;

/**
 * An input box that inflates its subclass's layout into itself. The layout's edt_text reports
 * editor actions and focus changes through the box, btn_visible shows or masks the text and
 * btn_clear empties it.
 */
public abstract class BaseInputBox extends FrameLayout implements HasLogTag {

    public EditText editText;
    /**
     * Optional listeners the owner may set; the box forwards to them.
     */
    public TextView.OnEditorActionListener editorActionListener;
    public View.OnFocusChangeListener focusChangeListener;

    public BaseInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true makes the layout's views children of this box, so the
        // lookups below find them. The layout must contain edt_text, btn_visible as a
        // CompoundButton, and btn_clear, or this constructor throws.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        editText = findViewById(R.id.edt_text);
        editText.setOnEditorActionListener(new EditorActionListener(this));
        editText.setOnFocusChangeListener(new FocusChangeListener(this));
        CompoundButton btnVisible = findViewById(R.id.btn_visible);
        btnVisible.setOnCheckedChangeListener(new PasswordToggleListener(this));
        findViewById(R.id.btn_clear).setOnClickListener(v -> editText.setText(""));
        // These subclass hooks run from inside this constructor. Fields a subclass sets in its own
        // declarations are therefore not yet assigned when they run.
        initViews();
        setupListeners();
    }

    public abstract int getLayoutId();

    public abstract void setupListeners();

    public abstract void initViews();

    public void onFocusChanged(View view, boolean hasFocus) {
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        // An empty box gives an empty string.
        return editText.getText().toString();
    }
}
