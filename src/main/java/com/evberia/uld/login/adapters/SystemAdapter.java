/*
 * Lists owned systems as clickable single-line rows, using the platform simple_list_item_1 layout
 * and setting its one text view to each system's name.
 */
package com.evberia.uld.login.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evberia.uld.api.models.SystemOwnDTO;
import com.evberia.uld.helper.ClickableRecyclerAdapter;

public class SystemAdapter extends ClickableRecyclerAdapter<SystemOwnDTO, SystemAdapter.ViewHolder> {

    public SystemAdapter(SystemOwnDTO[] myDataSet){
        super(myDataSet, android.R.layout.simple_list_item_1);
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
         return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SystemOwnDTO item, int position) {
        // Only the name is shown and the position is unused, so rows differ only by their text.
        holder.name.setText(item.getName());
    }

    /**
     * Package-private holder whose name field is set by the binding class in the same package.
     */
    class ViewHolder extends ClickableRecyclerAdapter<SystemOwnDTO, SystemAdapter.ViewHolder>.ViewHolder {

        @BindView(android.R.id.text1)
        TextView name;

        ViewHolder(View view) {
            super(view);
        }
    }
}
