/*
 * Marker interface with no methods, implemented by MixpanelHelper.
 */
package de.selvivo.android.utils;

public interface IMixpanelHelper {
}
