/*
 * Measures how long tracked operations take and reports the timings to the application's speed
 * tracking. A lazily created shared instance keeps a list of running Speed entries. startFor
 * stamps the start time and adds the entry; stopFor stamps the end time, reports the entry and
 * drops it. remove and clear discard entries without reporting. Matching uses Speed's equals, so
 * stopFor needs an entry equal to the one that was started.
 */
package de.selvivo.android.utils;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.tracking.Speed;

import java.util.ArrayList;
import java.util.List;

public class Timer {

    private final String LOG_TAG = Timer.class.getSimpleName();
    private List<Speed> speeds = new ArrayList<>();

    public static Timer instance;
    public static Timer getInstance() {
        return instance == null ? instance = new Timer() : instance;
    }

    public void startFor(Speed speed) {
        // An entry that is already running keeps its original start time, so a second start is
        // ignored.
        if(!speeds.contains(speed)) {
            speed.setStartTime(System.currentTimeMillis());
            speeds.add(speed);
        }
    }

    public void clear() {
        speeds = new ArrayList<>();
    }

    public void stopFor(Speed speed) {
        if(speed != null && speeds != null && !speeds.isEmpty()) {
            int index = speeds.indexOf(speed);
            if(index != -1) {
                Speed current = speeds.get(index);
                if(current != null) {
                    current.setEndTime(System.currentTimeMillis());
                    // A null or empty variable is reported as "User Contents" instead.
                    SelvivoApplication.getInstance().trackAppSpeed(
                            current.getCategory(),
                            current.getVariable() == null || current.getVariable().isEmpty() ? "User Contents" : current.getVariable(),
                            current.getLabel(),
                            current.getValue()
                    );
                    speeds.remove(current);
                }
            }
        }
    }
    public void remove(Speed speed) {
        if(speed != null && speeds != null && !speeds.isEmpty()) {
            int index = speeds.indexOf(speed);
            if(index != -1) {
                Speed current = speeds.get(index);
                if(current != null) {
                    speeds.remove(current);
                }
            }
        }
    }
}
