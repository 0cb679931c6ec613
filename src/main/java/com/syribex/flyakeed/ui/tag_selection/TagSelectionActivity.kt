/*
 * Shows a searchable list of tags for one corporate account and returns the tapped tag to the
 * caller as an activity result. The list starts from a serialized "TAGS" intent extra. When the
 * view model's user profile arrives, the list is replaced by the tags of the corp account whose id
 * matches the "CORP_SELECTED_ID" extra. Typing in the search field refilters the current tags
 * after a 300 ms pause, and pull-to-refresh reloads the profile. The view model's event flow
 * drives the refresh spinner and error snackbars.
 */
package com.syribex.flyakeed.ui.tag_selection

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivityTagSelectionBinding
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TagSelectionActivity : Hilt_TagSelectionActivity(), TagListAdapter.Interaction {
    lateinit var binding: ActivityTagSelectionBinding
    private val viewModel: TagViewModel by viewModels()
    /**
     * Holds the unfiltered tags. The profile observer and the search filter both read it, so a
     * search always runs over the most recently loaded set.
     */
    var tags: List<Tag> = emptyList()
    private val corpId: String by lazy {
        // Falls back to an empty string when the extra is missing, so the observer's find then
        // matches only a corp account whose id is empty.
        intent?.extras?.getString("CORP_SELECTED_ID") ?: ""
    }
    private var searchJob: Job? = null


    private val adapter: TagListAdapter by lazy {
        TagListAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        initObservers()
        initViews()
        // The profile is requested last, after the adapter is attached and the tags from the
        // intent are already shown.
        initData()
    }

    private fun initData() {
        viewModel.getUserProfile()
    }

    private fun initObservers() {
        viewModel.userInformationLiveData.observe(this) {
            if (it != null) {
                // If no corp account matches, tags becomes empty, which replaces whatever the
                // intent supplied.
                tags = it.data.corp_accounts.find {
                    it.corp_id == corpId
                }?.tags ?: listOf()
                // Reapplies the current search text so a refresh keeps the filter. For example,
                // with "ad" typed and tags "Sales" and "Admin", only "Admin" is shown. With no
                // text, the list keeps its loaded order.
                val searchString = binding.txtSearchCostCenter.text?.toString().orEmpty()
                adapter.submitList(if (searchString.isNotEmpty()) tags.filter { tag ->
                    tag.name.contains(searchString, true)
                }.sortedBy { tag -> tag.name } else tags)
            }
        }

        // The collection runs in the activity's lifecycle scope, so it continues until the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.uiEventFlow.collect {
                Logging.d("ubuntu", it.toString())
                when (it) {
                    is TagViewModel.UiEvent.ShowRefreshLoading -> {
                        binding.refreshLayout.isRefreshing = true
                    }
                    is TagViewModel.UiEvent.HideRefreshLoading -> {
                        binding.refreshLayout.isRefreshing = false
                    }
                    is TagViewModel.UiEvent.ShowErrorMessage -> {
                        SystemLib.showSnackBarError(binding.root, it.message, Snackbar.LENGTH_SHORT)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initViews() {
        val tagsList: List<Tag>? = when {
            intent == null -> {
                null
            }
            Build.VERSION.SDK_INT >= 33 -> {
                // A missing extra yields null here, which becomes an empty list below.
                intent.getSerializableExtra("TAGS", Serializable::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("TAGS")
            }
        } as List<Tag>?

        tags = tagsList ?: emptyList()

        binding.recyclerView.adapter = adapter
        adapter.submitList(tags)
        setUpSearch()
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getUserProfile()
        }
    }

    private fun setUpSearch() {
        binding.txtSearchCostCenter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchString: String = s.toString()
                // Cancelling the pending job restarts the 300 ms wait on every keystroke, so
                // typing "abc" quickly filters only once, for "abc".
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    // debounce typing before filtering
                    delay(300)
                    val filteredList = if (searchString.isNotEmpty())
                        tags.filter {
                            it.name.contains(searchString, true)
                        }
                    else tags

                    // Unlike the observer path, this path sorts by name even when the search text
                    // is empty.
                    adapter.submitList(filteredList.sortedBy {
                        it.name
                    })
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onItemClick(tag: Tag) {
        val returnIntent = Intent();
        // The caller receives the tag under "selected_tag" with RESULT_OK. The back button
        // finishes without setting a result, so the caller gets RESULT_CANCELED.
        returnIntent.putExtra("selected_tag", tag)
        setResult(Activity.RESULT_OK, returnIntent);
        finish()
    }

    override fun finish() {
        super.finish()
        // Every finish runs through here, from the back button and from an item click, so each
        // exit uses the slide-down animation that mirrors the slide-up set in onCreate.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

}
