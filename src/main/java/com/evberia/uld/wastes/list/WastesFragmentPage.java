package com.evberia.uld.wastes.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.denpendancyinjection.BaseFragment;
import com.evberia.uld.wastes.artificialdemand.ArtificialDemandEditActivity;
import com.evberia.uld.wastes.inappropriateuse.InappropriateUseEditActivity;
import com.evberia.uld.wastes.leak.LeakEditActivity;
import com.evberia.uld.wastes.waste.RepairActivity;
import com.google.gson.Gson;

import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

/**
 * Shows a list of the wastes of a certain type. The list can be filtered by department and
 * end use.
 */
public class WastesFragmentPage extends BaseFragment {

    /**
     * Bundle keys for the arguments that newInstance writes and onCreate and onCreateView read
     * back.
     */
    private static final String TYPE = "waste_list_type";
    private static final String MODE = "waste_list_mode";
    private static final String INITIAL_FILTER = "waste_list_initial_filter";

    @Inject Gson gson;

    @BindView(R.id.recycler_view) RecyclerView wasteList;

    /**
     * Both fields null means no filtering, because filterEndUse and filterDepartment pass every
     * waste when their field is null.
     */
    private WasteFilter filter = new WasteFilter(null, null);
    private EndUses endUses;
    private DatabaseAccess databaseAccess;
    private Type type;
    private Mode mode;
    private Wastes wastes;

    /**
     * A null initialFilter is not stored, so the page keeps the default filter that shows every
     * waste.
     */
    public static WastesFragmentPage newInstance(Type type, Mode mode, WasteFilter initialFilter) {
        Bundle args = new Bundle();
        args.putString(TYPE, type.name());
        args.putString(MODE, mode.name());
        if (initialFilter != null) {
            args.putParcelable(INITIAL_FILTER, initialFilter);
        }

        WastesFragmentPage fragment = new WastesFragmentPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        // Initializes the type and mode fields based on this fragment's arguments
        type = Type.valueOf(getArguments().getString(TYPE, Type.LEAK.name()));
        mode = Mode.valueOf(getArguments().getString(MODE, Mode.EDIT.name()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leak_page, container, false);
        ButterKnife.bind(this, view);
        Context context = container.getContext();

        if (context == null) return null;

        databaseAccess = new JsonFileDatabaseAccess(context, gson);

        endUses = databaseAccess.getEndUses();
        wastes = getWastes();

        wasteList.setHasFixedSize(true);
        wasteList.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL);
        wasteList.addItemDecoration(dividerItemDecoration);

        // This runs every time the view is created, so a filter applied later is replaced by the
        // initial one when the view is rebuilt.
        if (getArguments() != null && getArguments().containsKey(INITIAL_FILTER)) {
            filter = getArguments().getParcelable(INITIAL_FILTER);
        }
        // Null keeps the current filter and just rebuilds the list.
        notifyFilterChanged(null);

        return view;
    }

    /**
     * Applies the given waste filter to this fragments waste list.
     *
     * @param newFilter A waste filter
     */
    public void notifyFilterChanged(WasteFilter newFilter) {
        // Before the wastes are loaded this returns without storing newFilter, so a filter passed
        // in that early is lost.
        if (wastes == null) return;
        if (newFilter != null) {
            filter = newFilter;
        }

        // The list is sorted ascending by the waste number, a missing number counted as 0.
        Wastes.Waste[] filteredWastes = wastes.all()
                .filter(this::filterEndUse)
                .filter(this::filterDepartment)
                .sorted(Comparator.comparing(waste -> Optional.ofNullable(waste.dto.getNumber()).orElse(0)))
                .toArray(Wastes.Waste[]::new);

        // A new adapter replaces the old one on every call, so the click listener has to be
        // attached again each time.
        WasteAdapter wasteAdapter = new WasteAdapter(filteredWastes);
        wasteAdapter.setOnItemClickListener(this::openWasteEdit);
        wasteList.setAdapter(wasteAdapter);
    }

    /**
     * Opens the RepairActivity in repair mode, otherwise the LeakEditActivity,
     * InappropriateUseEditActivity or ArtificialDemandEditActivity based on the type of the
     * selected waste.
     *
     * @param waste The waste that was selected
     * @param view  The view that was selected
     */
    private void openWasteEdit(Wastes.Waste waste, View view, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        openWasteEditActivity(mode, waste, activity);
    }

    /**
     * Static so other screens can open the same editors. In REPAIR mode every waste type goes to
     * RepairActivity. The extra keys must match the ones each edit activity reads.
     */
    public static void openWasteEditActivity(Mode mode, Wastes.Waste waste, Activity activity) {
        Intent intent;
        if (mode == Mode.REPAIR) {
            intent = new Intent(activity, RepairActivity.class);
            intent.putExtra(RepairActivity.WASTE_ID, waste.getId());
        } else {
            switch (waste.dto.getType()) {
                case LEAK:
                    intent = new Intent(activity, LeakEditActivity.class);
                    intent.putExtra(LeakEditActivity.WASTE_ID, waste.getId());
                    break;
                case INAPPROPRIATE_USE:
                    intent = new Intent(activity, InappropriateUseEditActivity.class);
                    intent.putExtra(InappropriateUseEditActivity.WASTE_ID,
                            waste.getId());
                    break;
                case ARTIFICIAL_DEMAND:
                    intent = new Intent(activity, ArtificialDemandEditActivity.class);
                    intent.putExtra(ArtificialDemandEditActivity.WASTE_ID,
                            waste.getId());
                    break;
                default:
                    // Reached only for a type that has no editor here.
                    throw new IllegalStateException();
            }
        }
        activity.startActivity(intent);
    }

    // Ensures that the list of wastes gets updated and is up to date when the user navigates
    // back to this fragment after editing a waste.
    @Override
    public void onResume() {
        super.onResume();
        // Edits are saved to the local database by another activity, so the wastes are read again.
        // This also runs right after onCreateView, so the first display loads the wastes twice.
        wastes = getWastes();
        notifyFilterChanged(null);

        // The adapter is null only when notifyFilterChanged returned before setting one.
        WasteAdapter adapter = (WasteAdapter) wasteList.getAdapter();

        if (adapter != null) {
            // Update waste images
            adapter.setWasteImages(databaseAccess.getWasteImages());
        }
    }

    // Loads the wastes of this fragment's type from the local database
    private Wastes getWastes() {
        switch (type) {
            case LEAK:
                return databaseAccess.getLeaks();
            case INAPPROPRIATE_USE:
                return databaseAccess.getInappropriateUses();
            case ARTIFICIAL_DEMAND:
                return databaseAccess.getArtificialDemands();
            default:
                throw new IllegalStateException();
        }
    }

    // Filters the provided waste based on this fragments filter's end use
    private boolean filterEndUse(Wastes.Waste w) {
        // A null end use id in the filter matches every waste.
        if (filter.endUseId == null) return true;

        return Objects.equals(w.dto.getEndUseId(), filter.endUseId);
    }

    // Filters the provided waste based on this fragments filter's department
    private boolean filterDepartment(Wastes.Waste waste) {
        if (filter.department == null) return true;

        // The department is not on the waste itself; it is read from the waste's end use.
        EndUses.EndUse endUse = endUses.findOne(compareEndUse -> Objects.equals(compareEndUse.getId(),
                waste.dto.getEndUseId()));
        // When a department filter is set, a waste with no end use, or whose end use cannot be
        // found, is hidden.
        if (endUse == null) return false;
        return Objects.equals(endUse.dto.getDepartment(), filter.department);
    }

    public enum Type {
        LEAK,
        INAPPROPRIATE_USE,
        ARTIFICIAL_DEMAND
    }

    public enum Mode {
        EDIT,
        REPAIR
    }
}
