/*
 * Wires input handling for one activity. providesAdapter reads the default FFT bin size from a
 * string resource and wraps the graph view in a TarsosDspToNfxAudioEventAdapter.
 * provideTouchInputListener then combines that adapter with the activity, graph view, signal
 * manager and marker manager into a SpecScopeTouchInput. The listener therefore depends on the
 * adapter, so the adapter is built first.
 */
package com.evberia.uld.denpendancyinjection.modules;

import android.app.Activity;

import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.scopes.PerActivity;
import com.evberia.uld.survey.SpecScopeTouchInput;
import com.evberia.uld.survey.audioinput.TarsosDspToNfxAudioEventAdapter;
import com.nfx.android.graph.androidgraph.GraphViewInterface;
import com.nfx.android.graph.androidgraph.MarkerManagerInterface;
import com.nfx.android.graph.androidgraph.SignalManagerInterface;
import com.nfx.android.graph.graphuserinput.TouchInput;

import dagger.Module;
import dagger.Provides;

@Module
public class InputModule {

    /**
     * Scoped per activity, so the adapter injected here is the one the touch listener below
     * receives.
     */
    @PerActivity
    @Provides
    TarsosDspToNfxAudioEventAdapter providesAdapter(Activity activity, GraphViewInterface graphViewInterface) {
        // The bin size is stored as a string and parsed. For example, "1024" becomes 1024, while a
        // non-integer string makes Integer.valueOf throw NumberFormatException.
        int binSize = Integer.valueOf(activity.getString(R.string.fft_bin_size_default_value_preference));
        return new TarsosDspToNfxAudioEventAdapter(graphViewInterface, binSize);
    }

    @PerActivity
    @Provides
    TouchInput.TouchListener provideTouchInputListener(Activity activity,
                                                       GraphViewInterface graphViewInterface,
                                                       SignalManagerInterface signalManagerInterface,
                                                       MarkerManagerInterface markerManagerInterface,
                                                       TarsosDspToNfxAudioEventAdapter adapter) {
        return new SpecScopeTouchInput(activity, graphViewInterface, signalManagerInterface, markerManagerInterface, adapter);
    }

}
