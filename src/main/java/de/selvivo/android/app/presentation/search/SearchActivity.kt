/*
 * Runs the search screen, where a toolbar SearchView drives a tabbed pager of result pages and a
 * dropdown of term suggestions. Each non-empty keystroke asks the shared view model for up to 10
 * suggestions. Suggestions arrive through the suggestions LiveData observed in onCreate and become
 * the dropdown's adapter. Submitting a non-empty query hides the keyboard, stores the query and
 * hands it to the pager adapter's search. An empty submit or closing the view clears the adapter
 * instead. The stored query is searched again on every resume.
 */
package de.selvivo.android.app.presentation.search

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayoutMediator
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.databinding.ActivitySearchBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class SearchActivity : RequestedOrientationActivity(), SearchActivityCallbacks {

    @Inject
    lateinit var viewModel: SearchSharedViewModel

    private lateinit var adapter: SearchPagerAdapter
    /**
     * Last non-empty query that was submitted. It is null until the first submit, and onResume
     * searches it again.
     */
    private var query: String? = null

    private lateinit var searchMenuItem: MenuItem
    private lateinit var searchActionView: SearchView
    /**
     * The SearchView's text field, looked up in onCreateOptionsMenu. Until then it is null, so
     * setSuggestions cannot attach a dropdown adapter.
     */
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null
    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as SelvivoApplication).component().inject(this@SearchActivity)
        // The injected instance is replaced by the one from initViewModel, and dependencies are
        // then injected into that instance.
        viewModel = initViewModel(SearchSharedViewModel::class.java)
        (applicationContext as SelvivoApplication).component().inject(viewModel)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        supportActionBar?.title = ""
        adapter = SearchPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // Each tab takes its title and icon from the pager adapter for the same position.
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(adapter.getPageTitle(position))
            tab.icon = ContextCompat.getDrawable(this, adapter.getPageIcon(position))
        }
        mediator.attach()
        binding.viewPager.requestTransform()
        // Each emitted list replaces the dropdown adapter. Null emissions are ignored.
        viewModel.suggestions.observe(this, LiveDataFunctionObserver { value ->
            value?.let { setSuggestions(it) }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        Log.d("SearchActivity", "onCreateOptionsMenu")

        binding.toolbar.inflateMenu(R.menu.menu_search)
        searchMenuItem = binding.toolbar.menu.findItem(R.id.action_search)
        searchMenuItem.isVisible = true
        // The cast throws if the menu's search item has no appcompat SearchView as its action
        // view.
        searchActionView = searchMenuItem.actionView as SearchView
        searchActionView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The field starts expanded and does not collapse to an icon, so it can be typed in as
        // soon as the menu is built.
        searchActionView.isIconified = false
        searchActionView.setIconifiedByDefault(false)
        searchActionView.background = ContextCompat.getDrawable(this, R.drawable.edittext_search_bg)
        val searchSubmitButton =
                searchActionView.findViewById<ImageView>(androidx.appcompat.R.id.search_go_btn)
        // The submit button is hidden. Submitting goes through the keyboard's search action set
        // via imeOptions, or through picking a suggestion.
        searchSubmitButton.visibility = View.GONE
        searchSubmitButton.setImageDrawable(null)
        // Close icon
        val closeButton = searchActionView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeButton.setImageResource(R.drawable.ic_close)

        val suggestions = searchActionView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        // The background switches between the focused and unfocused drawables as the inner text
        // field gains or loses focus.
        suggestions.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            Log.d("SearchActivity", "textinput focus change ")
            searchActionView.background = ContextCompat.getDrawable(this,
                    if (hasFocus) R.drawable.edittext_search_bg else R.drawable.edittext_search_bg_unfocused)
        }
        val hint = searchActionView.resources.getString(R.string.search_field_hint)
        searchActionView.queryHint = hint;
        searchActionView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            Log.d("SearchActivity", "query focus change ")
            searchActionView.isSelected = hasFocus
            // Gaining focus expands the view; losing focus leaves it and its text as they are.
            if (hasFocus) searchActionView.isIconified = false
        }
        searchActionView.setOnCloseListener {
            adapter.clear()
            hideSoftKeyboard()
            // Returning false lets the SearchView continue its default close handling after the
            // results are cleared.
            false
        }
        searchActionView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(q: String): Boolean {
                Log.d("SearchActivity", "onQueryTextSubmit: $q")

                // For example, submitting "heart" clears focus, hides the keyboard, stores "heart"
                // for onResume and starts the search. Submitting "" only clears the results.
                if (q.isNotEmpty()) {
                    searchActionView.clearFocus()
                    hideSoftKeyboard()
                    setPendingQuery(q)
                    adapter.search(q)
                } else {
                    adapter.clear()
                }

                // Returning false leaves the SearchView's default submit behaviour in place as
                // well.
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                Log.d("SearchActivity", "onQueryTextChange: $s")
                if (s.isNotEmpty()) {
                    // The request runs in lifecycleScope, so it is cancelled when the activity is
                    // destroyed. Its return value is not used here.
                    lifecycleScope.launch { viewModel.getSearchTermSuggestions(this@SearchActivity, s, 10) }
                } else {
                    // An emptied field gets an empty adapter, which clears the dropdown.
                    setSuggestions(arrayListOf<String>())
                }

                return false
            }
        })
        // This is the same view as suggestions above, typed as the autocomplete field so its
        // dropdown can be given an adapter.
        searchAutoComplete = searchActionView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchAutoComplete?.setOnItemClickListener { parent, _, position, _ ->
            searchActionView.setQuery(parent.adapter.getItem(position) as String, true)
            searchActionView.clearFocus()
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home finishes the activity, and the call still falls through to the superclass.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The pending query is searched again each time the activity resumes. Nothing happens
        // while query is null.
        query?.let { adapter.search(it) }
    }

    override fun selectPage(pageIndex: Int) {
        // Page indexes are shifted by one, so selectPage(0) shows pager item 1 and selectPage(2)
        // shows item 3.
        binding.viewPager.setCurrentItem(pageIndex + 1, true)
    }

    fun setPendingQuery(query: String?) {
        this.query = query
    }

    private fun hideSoftKeyboard() {
        Log.d("SearchActivity", "try Hide keyboard")
        // With the as? cast, a service that is not an InputMethodManager gives null, and then
        // nothing is hidden.
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // searchActionView is lateinit, so this needs onCreateOptionsMenu to have run first. Every
        // caller here is a listener set up in that method.
        manager?.hideSoftInputFromWindow(searchActionView.windowToken, 0)
    }

    private fun setSuggestions(suggestions: List<String>) {
        // A new adapter is built for every list. Setting it replaces whatever the dropdown showed
        // before.
        val suggestionsAdapter = ArrayAdapter(this, R.layout.search_suggestion_item, suggestions)
        searchAutoComplete?.setAdapter(suggestionsAdapter)
        suggestionsAdapter.notifyDataSetChanged()
    }
}
