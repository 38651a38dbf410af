/*
 * Implements the Mobile Ads initialization callback with two shared instances picked by an int.
 * Kind 0 writes one debug log line per mediation adapter in the status map, and any other kind
 * ignores the status.
 */
package app.ui.handlers;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

public final class AdInitLogger implements OnInitializationCompleteListener {

    /**
     * Kind 0 logs each adapter's name, description and latency under the MobileAds tag once
     * initialization completes.
     */
    public static final AdInitLogger adapterLogger = new AdInitLogger(0);
    /**
     * Kind 1 has no case of its own, so it falls to the default branch and returns without reading
     * the status.
     */
    public static final AdInitLogger noOp = new AdInitLogger(1);

    public final int kind;

    public AdInitLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (kind) {
            case 0: {
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Object[] args = new Object[3];
                    args[0] = adapterName;
                    args[1] = adapterStatus.getDescription();
                    args[2] = adapterStatus.getLatency();
                    // With an adapter latency of 120 the line ends in "Latency: 120"; %d fits the
                    // integer latency, and %s takes the name and description.
                    String message = String.format("Adapter name: %s, Description: %s, Latency: %d",
                            Arrays.copyOf(args, 3));
                    Log.d("MobileAds", message);
                }
                return;
            }
            default:
                return;
        }
    }
}
