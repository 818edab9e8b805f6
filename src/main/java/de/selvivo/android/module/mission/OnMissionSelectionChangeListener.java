package de.selvivo.android.module.mission;

/**
 * Callback for changes of the selected mission.
 */
public interface OnMissionSelectionChangeListener {

    /**
     * The name starts with a capital letter, and implementations must use the same spelling to
     * override it.
     */
    void OnSelectionChanged(boolean needsRefresh);
}
