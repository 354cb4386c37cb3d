/*
 * Binds each waste to a row built from item_waste and shows its number, description, a "not
 * synced" mark and one image loaded by Glide. The images come from a separate WasteImages map
 * keyed by waste id, so the list can appear before they are set; setWasteImages swaps the map and
 * redraws every row.
 */
package com.evberia.uld.wastes.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evberia.uld.R;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.helper.ClickableRecyclerAdapter;

import java.util.List;

/**
 * Lists wastes with their tag number, description, sync status and the first of their images.
 */
public class WasteAdapter extends ClickableRecyclerAdapter<Wastes.Waste, WasteAdapter.ViewHolder> {

    /**
     * Starts as an empty map so rows bound before setWasteImages simply show the placeholder
     * instead of failing.
     */
    private WasteImages wasteImages = new WasteImages();

    WasteAdapter(Wastes.Waste[] myDataSet) {
        super(myDataSet, R.layout.item_waste);
    }

    public void setWasteImages(WasteImages wasteImages) {
        this.wasteImages = wasteImages;
        // The image map affects every row, so all rows are bound again rather than any single
        // position.
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Wastes.Waste waste, int position) {
        // A number of 12 is shown as "#12".
        holder.number.setText("#" + waste.dto.getNumber());
        holder.description.setText(waste.dto.getDescription());
        // A synced waste gets an empty string so that a recycled row never keeps an earlier row's
        // "not synced" text.
        holder.syncStatus.setText(waste.isDirty() ? holder.itemView.getContext().getString(R.string.not_synced) : "");

        String uri = null;
        // Returns null when no images are stored for this waste id, which the check below handles.
        List<WasteImages.WasteImage> images = wasteImages.get(waste.getId());
        if (images != null) {
            // Skips images that are marked for deletion and takes the first that remains; if each
            // image is marked, or the list is empty, uri stays null.
            uri = images.stream().filter(image -> !image.isToBeDeleted()).map(WasteImages.WasteImage::getUri).findFirst().orElse(null);
        }
        // A null uri makes Glide show the ic_image placeholder, and loading into the same
        // ImageView replaces any request a recycled row still had running.
        Glide.with(holder.itemView.getContext()).load(uri).apply(RequestOptions.placeholderOf(R.drawable.ic_image)).into(holder.image);
    }

    public class ViewHolder extends ClickableRecyclerAdapter<Wastes.Waste, WasteAdapter.ViewHolder>.ViewHolder {

        @BindView(R.id.waste_item_image)
        ImageView image;

        @BindView(R.id.waste_item_number)
        TextView number;

        @BindView(R.id.waste_item_description)
        TextView description;

        @BindView(R.id.waste_item_sync_status)
        TextView syncStatus;

        ViewHolder(View view) {
            super(view);
        }
    }
}
