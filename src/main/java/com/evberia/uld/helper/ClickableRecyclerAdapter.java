package com.evberia.uld.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Implements the ability to handle click events on child items in the
 * recycle view.
 *
 * @param <T>  is a type of dataset
 * @param <VH> the view holder type, extending ClickableRecyclerAdapter.ViewHolder
 */
public abstract class ClickableRecyclerAdapter<T, VH extends ClickableRecyclerAdapter<T, VH>.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * The array is stored as given, not copied. The item count follows its length, and every row
     * and click reads its elements by position.
     */
    final T[] dataSet;

    private final int itemResourceId;
    private ClickListener<T> onItemClickListener;

    /**
     * Init the adapter with given dataSet array and layout resource id.
     *
     * @param myDataSet      is an array of dataSet. array of the class which is used in the view
     * @param itemResourceId layout id for the using layout
     */
    public ClickableRecyclerAdapter(T[] myDataSet, int itemResourceId) {
        this.dataSet = myDataSet;
        this.itemResourceId = itemResourceId;
    }

    /**
     * @param onClickListener - is an implementation of the
     *                        interface where we will specify what to do with the click on the view
     */
    public ClickableRecyclerAdapter<T, VH> setOnItemClickListener(ClickListener<T> onClickListener) {
        // Returns this so calls can be chained. While the listener is null, clicks on rows are
        // ignored.
        this.onItemClickListener = onClickListener;
        return this;
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout params resolve.
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemResourceId, parent, false));
    }

    /**
     * Child must return new instance of ViewHolder.
     */
    protected abstract VH onCreateViewHolder(View layout);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The adapter position indexes dataSet directly, so the array must still hold at least
        // getItemCount() elements when this is called.
        onBindViewHolder(holder, dataSet[position], position);
    }

    /**
     * binds the data to the holder.
     */
    protected abstract void onBindViewHolder(VH holder, T data, int position);

    @Override
    public int getItemCount() {
        return dataSet.length;
    }

    /**
     * An interface that prescribes how this entity will behave on click event.
     */
    public interface ClickListener<T> {
        void onItemClick(T item, View view, int position);
    }

    /**
     * Class to bind RecyclerView item components to the code using ButterKnife and share the click event to the up-action.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is an inner, non-static class, so every holder reads its adapter's current listener
         * and dataSet.
         */
        protected ViewHolder(View v) {
            super(v);
            // Fields annotated in subclasses are bound here, before the subclass constructor body
            // runs.
            ButterKnife.bind(this, v);
            v.setOnClickListener(view -> {
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position is read at click time, not at bind time, so it reflects where
                    // the row is now. While the list is being refreshed it has none, and the tap
                    // is ignored.
                    onItemClickListener.onItemClick(dataSet[getAdapterPosition()], itemView, getAdapterPosition());
                }
            });
        }
    }
}
