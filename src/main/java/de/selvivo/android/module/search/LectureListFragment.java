/*
 * Adds no members, so it behaves exactly as its BaseAppFragment parent.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.ui.BaseAppFragment;

public class LectureListFragment extends BaseAppFragment {
}
