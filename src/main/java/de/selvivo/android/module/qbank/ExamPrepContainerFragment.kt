/*
 * Hosts the exam-preparation catalogs screen in a child fragment container and makes this
 * fragment's toolbar the activity's action bar. newInstance stores the back-navigation flag in the
 * arguments. onCreateView reads that flag into showBackNavigation and adds an
 * ExamPreparationCatalogsFragment with the same arguments. onViewCreated runs afterwards and uses
 * the flag to show or hide the up button.
 */
package de.selvivo.android.module.qbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import de.selvivo.android.R
import de.selvivo.android.ui.BaseAppFragment
import javax.inject.Inject

class ExamPrepContainerFragment @Inject constructor() : BaseAppFragment() {

    private lateinit var rootView: View
    /**
     * Stays false when the fragment is created without arguments, for example through the injected
     * constructor.
     */
    private var showBackNavigation = false

    companion object {
        const val SHOW_BACK_NAV = "SHOW_BACK_NAV"
        val LOG_TAG: String = "ExamPrepContainerFragment"

        @JvmStatic
        fun newInstance(showBackNavigation: Boolean): ExamPrepContainerFragment {
            val fragment = ExamPrepContainerFragment()
            val bundle = Bundle().apply {
                putBoolean(SHOW_BACK_NAV, showBackNavigation)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun loadFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .add(R.id.child_fragment_container, fragment, LOG_TAG)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_exam_prep_container, container, false)
        arguments?.let {
            showBackNavigation = it.getBoolean(SHOW_BACK_NAV)
        }
        val examPreparationCatalogsFragment = ExamPreparationCatalogsFragment()
        // The child gets this fragment's arguments, including SHOW_BACK_NAV, or null if none were
        // set.
        examPreparationCatalogsFragment.arguments = arguments
        // Runs on every view creation, but adds the catalogs fragment only if none tagged LOG_TAG exists yet.
        if (childFragmentManager.findFragmentByTag(LOG_TAG) == null) {
            loadFragment(examPreparationCatalogsFragment);
        }
        return rootView
    }

    /**
     * The casts throw unless the host is an AppCompatActivity. view is non-null here because
     * onCreateView has already returned rootView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(this.view!!.findViewById<Toolbar>(R.id.toolbar_exam_prep))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(showBackNavigation)
    }
}
