package de.selvivo.android.module.qbank;

import de.selvivo.android.R;

/** The qbank home's empty state (no curriculum chosen for the qbank yet): asks to select a qbank. */
public class EmptyQbankHomeFragment extends EmptyQbankFragment {

    @Override
    protected int getMessage() {
        return R.string.select_a_qbank;
    }
}
