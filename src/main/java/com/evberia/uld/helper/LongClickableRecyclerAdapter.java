package com.evberia.uld.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LongClickableRecyclerAdapter<T, VH extends LongClickableRecyclerAdapter<T, VH>.ViewHolder> extends ClickableRecyclerAdapter<T, VH> {
    private LongClickListener<T> longClickListener;

    public LongClickableRecyclerAdapter(T[] myDataSet, int itemResourceId) {
        super(myDataSet, itemResourceId);
    }

    public void setLongClickListener(LongClickListener<T> longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface LongClickListener<T> {
        boolean onItemLongClick(T item, View view, int position);
    }

    public class ViewHolder extends ClickableRecyclerAdapter<T, VH>.ViewHolder {
        protected ViewHolder(View v) {
            super(v);
            // Returning true consumes the long press, so the click listener set by the parent
            // holder does not fire. Without a listener, or while the row has no position during a
            // refresh, false lets it fire.
            v.setOnLongClickListener(view -> {
                if (longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    return longClickListener.onItemLongClick(dataSet[getAdapterPosition()], itemView, getAdapterPosition());
                }
                return false;
            });
        }
    }
}
