/*
 * Shows an array of assessments as clickable rows built from item_assessment, filling each row
 * with the title and start date and tagging the first row as active. The array and layout id are
 * passed to the shared clickable base adapter. The two overrides here build a holder for a row
 * view and fill it for an item and its position.
 */
package com.evberia.uld.login.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evberia.uld.R;
import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.helper.ClickableRecyclerAdapter;

public class AssessmentAdapter extends ClickableRecyclerAdapter<AssessmentWithSummaryDTO, AssessmentAdapter.ViewHolder> {

    public AssessmentAdapter(AssessmentWithSummaryDTO[] myDataSet){
        super(myDataSet, R.layout.item_assessment);
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, AssessmentWithSummaryDTO item, int pos) {
        holder.title.setText(item.getTitle());
        // The start date text is whatever toString of the value from getStartOn gives, with no
        // formatting applied here.
        holder.startOn.setText(item.getStartOn().toString());
        // Position 0 is shown as the active assessment; a recycled row hides the tag again.
        if (pos==0){
            holder.activeTag.setVisibility(View.VISIBLE);
        } else {
            holder.activeTag.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends ClickableRecyclerAdapter<AssessmentWithSummaryDTO, AssessmentAdapter.ViewHolder>.ViewHolder {

        /**
         * These package-visible fields are assigned directly by the binding class in the same
         * package, so the ids here must match the ones it looks up.
         */
        @BindView(R.id.assessment_title)
        TextView title;
        @BindView(R.id.assessment_start_at)
        TextView startOn;
        @BindView(R.id.assessment_active_tag)
        TextView activeTag;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
