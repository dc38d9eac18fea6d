/*
 * Each row is a bare TextView built in code, with no layout file. Binding sets its text from the
 * subclass's text(), and the row count comes straight from the list.
 */
package com.zalvora.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list as one text row per item; a subclass tells each item's text.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as given, not copied, so changes to the list show once the adapter is notified.
     */
    List<T> items;

    public RowAdapter(List<T> items) {
        this.items = items;
    }

    public abstract String text(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding is in pixels, not dp, so rows look tighter on denser screens.
        row.setPadding(24, 16, 24, 16);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
