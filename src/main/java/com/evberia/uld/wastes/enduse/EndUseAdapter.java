/*
 * Shows end-use entities in a long-clickable list, one item_end_use row each. The parent adapter
 * inflates rows and calls onCreateViewHolder, then onBindViewHolder with the entity for each
 * position. This class only fills each row's name, sync label and department.
 */
package com.evberia.uld.wastes.enduse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evberia.uld.R;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.database.models.LocalData;
import com.evberia.uld.helper.LongClickableRecyclerAdapter;

public class EndUseAdapter extends LongClickableRecyclerAdapter<LocalData.Entity<EndUseDTO>, EndUseAdapter.ViewHolder> {

    EndUseAdapter(LocalData.Entity<EndUseDTO>[] myDataSet) {
        super(myDataSet, R.layout.item_end_use);
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, LocalData.Entity<EndUseDTO> entity, int position) {
        holder.name.setText(entity.dto.getName());
        if (entity.isDirty()) {
            // Rows are reused, so the else branch clears the label; otherwise a synced entity
            // could show a stale "not synced" left by another entity.
            holder.syncStatus.setText(R.string.not_synced);
        } else {
            holder.syncStatus.setText("");
        }

        String department = entity.dto.getDepartment();

        // A null department hides the whole department container, while an empty string still
        // shows it with blank text.
        holder.departmentContainer.setVisibility(department == null ? View.GONE : View.VISIBLE);

        if (department != null) {
            // Text is set only when the container is visible, so a hidden container may still hold
            // an earlier entity's text.
            holder.department.setText(department);
        }
    }
    
    public class ViewHolder extends LongClickableRecyclerAdapter<LocalData.Entity<EndUseDTO>, EndUseAdapter.ViewHolder>.ViewHolder {

        @BindView(R.id.end_use_image)
        ImageView image;

        @BindView(R.id.end_use_name)
        TextView name;

        @BindView(R.id.end_use_department_container)
        LinearLayout departmentContainer;

        @BindView(R.id.end_use_department)
        TextView department;

        @BindView(R.id.end_use_sync_status)
        TextView syncStatus;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
