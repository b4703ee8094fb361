/*
 * Backs a RecyclerView with the public items list and selectedIndex. Callers set these directly
 * and must follow with a notify call for the rows to redraw. Each bound row asks the Listener for
 * its label and, on a click, passes the row's current position and item back to it.
 */
package com.lorretec;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows of a SelectDialog: each shows its label, the selected one stands out, and a click is
 * reported to the listener.
 */
public class SelectAdapter<T> extends RecyclerView.Adapter<SelectAdapter.Holder> {
    /**
     * Items arrive as Object, so the listener casts them to the type it knows.
     */
    public interface Listener {
        void onItemClick(int position, Object item);

        String getItemLabel(Object item);
    }

    public final ArrayList<T> items = new ArrayList<>();
    /**
     * -1 highlights no row; any index outside the list has the same effect.
     */
    public int selectedIndex = -1;
    private final Listener listener;

    /**
     * The caller passes null and false for the last two arguments; they change nothing here.
     */
    public SelectAdapter(Listener listener, Object unusedStyle, boolean unusedFlag) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        view.setTextSize(18);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(listener.getItemLabel(item));
        boolean selected = position == selectedIndex;
        view.setSelected(selected);
        view.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        view.setBackgroundColor(selected ? Color.parseColor("#1E88E5") : Color.TRANSPARENT);
        view.setOnClickListener(v -> {
            // Read at click time rather than captured at bind time, so a row that has moved since
            // binding reports its present position.
            int at = holder.getBindingAdapterPosition();
            listener.onItemClick(at, items.get(at));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
