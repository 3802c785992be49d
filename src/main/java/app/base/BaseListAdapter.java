/*
 * Keeps every row's data in one list that RecyclerView reads through getItemCount and
 * onBindViewHolder, while subclasses supply the holder for each view type. The attach, detach and
 * recycle callbacks go straight to the holder, and the attached RecyclerView is kept until it
 * detaches. Rows change through addItems or setItems, which update the list and then notify the
 * view.
 */
package app.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.HasLogTag;

/**
 * A list adapter over a plain list of items, each bound by the holder its subclass creates.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> implements HasLogTag {
    public final List<T> items = new ArrayList<>();
    @Nullable
    public RecyclerView recyclerView;

    @NonNull
    public abstract BaseViewHolder<T> createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract int getViewType(int position);

    /** The item at position, or null when there is none. */
    @Nullable
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing; with 3 items, both 3 and -1 return
        // null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void addItems(@NonNull List<T> list) {
        // The start index is read before addAll; with 5 items and 2 added, the range reported is 5
        // to 6.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setItems(@NonNull List<T> list) {
        // The whole list is replaced, so no finer change is known and a full data-set change is
        // reported.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        // Unlike getItem, this throws for a bad position; RecyclerView binds only positions below
        // getItemCount.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Set while attached and cleared on detach, so it is null whenever no RecyclerView holds
        // this adapter.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder<T> holder) {
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<T> holder) {
        holder.onDetached();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<T> holder) {
        holder.onRecycled();
    }
}
