package de.selvivo.android.ui;

/**
 * A screen that can load its content again, e.g. when the no-internet view is tapped.
 */
public interface INetworkConnectionDelegate {
    void init();
}
