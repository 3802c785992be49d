package app.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.HasLogTag;

/**
 * A list row: binds one item, and reports a tap on a selectable row through postItemClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements HasLogTag {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        // Set once per holder; isSelectable is checked on each tap, so it can change after
        // binding.
        itemView.setOnClickListener(v -> {
            if (isSelectable()) {
                postItemClick();
            }
        });
    }

    public abstract void bind(T item, int position);

    public boolean isSelectable() {
        return true;
    }

    /**
     * Does nothing unless overridden, so rows without an override ignore taps.
     */
    public void postItemClick() {
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void onRecycled() {
    }
}
