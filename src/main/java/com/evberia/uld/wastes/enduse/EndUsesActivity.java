/*
 * Lists the end uses returned by the store's all(), sorted by department then name, and routes
 * taps to other screens. The list is reloaded from the JSON-file store in onResume, so edits or
 * deletions saved in EndUseEditActivity show up on return. A tap opens EndUseEditActivity for that
 * entry's id; a long press opens WastesActivity in edit mode, filtered to that end use.
 */
package com.evberia.uld.wastes.enduse;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.LocalData;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.wastes.list.WasteFilter;
import com.evberia.uld.wastes.list.WastesActivity;
import com.evberia.uld.wastes.list.WastesFragmentPage;
import com.google.gson.Gson;

import java.util.Comparator;
import java.util.Optional;

import javax.inject.Inject;

public class EndUsesActivity extends BaseActivity {
    @BindView(R.id.recycler_view) RecyclerView endUseList;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Inject
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_uses);
        ButterKnife.bind(this);
        // The injected Gson is needed by loadData, which runs from onResume after this.
        getActivityComponent().inject(this);
        // use of these improves performance if changes in content do not change the layout size of the RecyclerView
        endUseList.setHasFixedSize(true);

        // use a linear layout manager
        endUseList.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        endUseList.addItemDecoration(itemDecorator);

        /* action bar setup */
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume rebuilds the adapter, picking up changes saved by the edit
        // screen.
        loadData();
    }

    private void loadData() {
        EndUses endUses = new JsonFileDatabaseAccess(this, gson).getEndUses();

        // A null department sorts as the empty string, so those end uses come first, and ties are
        // broken by name; e.g. departments null, "B", "A" come out as null, "A", "B".
        EndUses.EndUse[] endUseArray = endUses
                .all()
                .sorted(Comparator.comparing((EndUses.EndUse e) -> Optional.ofNullable(e.dto.getDepartment()).orElse(""))
                        .thenComparing(e -> e.dto.getName())
                )
                .toArray(EndUses.EndUse[]::new);

        setEndUseData(endUseArray);
    }

    /**
     * Each call builds a new adapter with both listeners and replaces the previous one on the
     * list.
     */
    public void setEndUseData(LocalData.Entity<EndUseDTO>[] endUseData) {
        EndUseAdapter adapter = new EndUseAdapter(endUseData);
        adapter.setLongClickListener((item, v, pos) -> {
            // if the item is long pressed then go into edit table mode with the selected end use
            Intent intent = new Intent(EndUsesActivity.this, WastesActivity.class);
            // The filter carries no first value and this end use's id; the mode travels as the
            // enum's name string.
            intent.putExtra("wastes_initial_filter", new WasteFilter(null, item.getId()));
            intent.putExtra("wastes_mode", WastesFragmentPage.Mode.EDIT.name());
            startActivity(intent);

            // Returning true marks the long press as consumed.
            return true;
        });

        adapter.setOnItemClickListener((item, v, pos) -> {
            // if the item is pressed then open the edit end use activity
            Intent intent = new Intent(EndUsesActivity.this, EndUseEditActivity.class);
            // The id must be nonzero, as EndUseEditActivity throws on 0.
            intent.putExtra(EndUseEditActivity.END_USE_ID, item.getId());
            startActivity(intent);
        });

        endUseList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
