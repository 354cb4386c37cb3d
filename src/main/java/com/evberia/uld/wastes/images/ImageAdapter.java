/*
 * RecyclerView adapter for a list of waste images where deletion is soft: a long press asks for
 * confirmation, then marks the image and rebinds its row, which collapses the card instead of
 * removing the item. Each change to the list, whether replacement, append or marking, emits the
 * whole list on updates$, so subscribers receive marked images too. A tap on an unmarked image
 * opens DisplayImage with its URI. The adapter keeps its own list, copying from the caller's list
 * in setWasteImages.
 */
package com.evberia.uld.wastes.images;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evberia.uld.R;
import com.evberia.uld.helper.ViewHelpers;
import com.evberia.uld.database.models.WasteImages;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private static final String TAG = ImageAdapter.class.getName();

    /**
     * Set from the parent each time a holder is created, and used to start DisplayImage.
     */
    private Context context;

    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        Context context;
        ImageView image;
        private ViewGroup imageClickArea;

        ViewHolder(View v, ImageAdapter imageAdapter) {
            super(v);
            context = v.getContext();
            image = v.findViewById(R.id.image_thumbnail);
            imageClickArea = v.findViewById(R.id.image_thumbnail_click);
            cardView = v.findViewById(R.id.image_card_view);
            // Handlers are attached once per holder and read the current adapter position when
            // fired, so they follow the holder as it is rebound to other items.
            imageClickArea.setOnClickListener((view) -> imageAdapter.onItemHolderClick(this));
            imageClickArea.setOnLongClickListener(view -> imageAdapter.onItemHolderLongClick(this));
        }

        /**
         * Hides the card of an image that is marked for deletion.
         */
        void hideView() {
            image.setVisibility(View.GONE);
            imageClickArea.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            // Zeroed margins, together with GONE visibility, keep the hidden card from leaving a
            // gap in the list.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            cardView.setLayoutParams(layoutParams);
        }
    }

    private List<WasteImages.WasteImage> wasteImages = new ArrayList<>();

    /**
     * Emits the adapter's own list instance, not a copy, after each change.
     */
    public Subject<List<WasteImages.WasteImage>> updates$ = PublishSubject.create();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_card, parent, false);
        context = parent.getContext();
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WasteImages.WasteImage item = wasteImages.get(position);
        // Marked images stay in the list, so positions do not shift; only their rows are
        // collapsed.
        if (item.isToBeDeleted()) {
            holder.hideView();
        } else {
            // A recycled holder may have been hidden for a deleted image, with its margins taken
            // away; 4 dp is image_card's margin.
            holder.image.setVisibility(View.VISIBLE);
            holder.imageClickArea.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            int margin = ViewHelpers.dpToPx(4, holder.context);
            ((RecyclerView.LayoutParams) holder.cardView.getLayoutParams()).setMargins(margin, margin, margin, margin);
            // Glide loads the URI, showing the placeholder until it arrives.
            Glide.with(holder.context).load(item.getUri()).apply(RequestOptions.placeholderOf(R.drawable.ic_image)).into(holder.image);
        }
    }

    public void setWasteImages(List<WasteImages.WasteImage> wasteImages) {
        // Contents are copied, so later changes to the caller's list do not reach the adapter.
        this.wasteImages.clear();
        this.wasteImages.addAll(wasteImages);
        this.notifyDataSetChanged();
        updates$.onNext(this.wasteImages);
    }

    public void appendImage(WasteImages.WasteImage wasteImage) {
        wasteImages.add(wasteImage);
        // The new item is last; e.g. appending to 3 images notifies an insert at position 3.
        this.notifyItemInserted(wasteImages.size()-1);
        updates$.onNext(wasteImages);
    }

    private void removeImage(int index) {
        WasteImages.WasteImage image = wasteImages.get(index);
        // The image is only marked; notifyItemChanged rebinds the row so hideView collapses it,
        // and the item count stays the same.
        image.markToDelete();
        this.notifyItemChanged(index);
        updates$.onNext(wasteImages);
    }

    private void onItemHolderClick(ViewHolder itemHolder) {
        WasteImages.WasteImage image = wasteImages.get(itemHolder.getAdapterPosition());
        // Marked images are not opened.
        if (image == null || image.isToBeDeleted()) {
            Log.e(TAG,"Unable to retrieve image url.");
        } else {
            Intent intent = new Intent(context, DisplayImage.class);
            intent.putExtra(DisplayImage.EXTRA_IMAGE, image.getUri());
            context.startActivity(intent);
        }
    }

    private boolean onItemHolderLongClick(ViewHolder itemHolder) {
        new AlertDialog.Builder(itemHolder.image.getContext())
                .setMessage(itemHolder.image.getResources().getString(R.string.remove_photo))
                .setPositiveButton("Yes", (di, i) -> removeImage(itemHolder.getAdapterPosition()))
                .setNegativeButton("No", (di, i) -> di.dismiss())
                .setCancelable(true)
                .create()
                .show();

        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    @Override
    public int getItemCount() {
        return wasteImages.size();
    }
}
