/*
 * Shows a vertical list of announcements kept in a view model shared through the base fragment,
 * and opens a details bottom sheet when an item is tapped. The work is split over the base
 * fragment's hooks: makeApiCalls starts the load, initObservers collects the announcement state
 * and error messages, setUpViews attaches the adapter to the RecyclerView, and setListeners wires
 * item taps and the back button.
 */
package com.echo.infosoobrakaj.ui.main.settings.announcements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentAnnouncementBinding
import com.echo.infosoobrakaj.ui.base.BaseFragment
import kotlinx.coroutines.launch

class AnnouncementFragment :
    BaseFragment<FragmentAnnouncementBinding, AnnouncementViewModel>() {

    override var useSharedViewModel: Boolean = true

    /**
     * Held by the fragment rather than the view, so the same adapter and its click handler are
     * reused when the view is recreated.
     */
    val announcementAdapter by lazy { AnnouncementAdapter() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so dependencies are in place before the base
        // class's attach logic.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewModelClass() = AnnouncementViewModel::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getViewBinding() = FragmentAnnouncementBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no container, so the passed inflater
        // and container go unused.
        binding = FragmentAnnouncementBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun makeApiCalls() {
        super.makeApiCalls()
        viewModel.getAnnouncements()
    }

    override fun initObservers() {
        super.initObservers()

        observeAnnouncements()
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showToast(it.asString(requireContext())) }
    }

    private fun observeAnnouncements() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return; since the
            // source is a StateFlow, the latest list is delivered again on each restart.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getAnnouncements.collect {
                    // A null value is passed through and clears the adapter, but the block below
                    // is skipped for it, so the RecyclerView keeps its previous visibility.
                    announcementAdapter.submitList(it)
                    // Hide the list when there are no announcements
                    it?.run {
                        if (isEmpty()) {
                            binding.rvAnnouncements.visibility = View.GONE
                        } else {
                            binding.rvAnnouncements.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun setUpViews() {
        super.setUpViews()

        binding.rvAnnouncements.run {
            layoutManager =
                LinearLayoutManager(
                    requireContext(), LinearLayoutManager.VERTICAL, false
                )
            adapter = announcementAdapter
        }
    }

    override fun setListeners() {
        super.setListeners()
        // Shown on the activity's fragment manager, not a child manager of this fragment.
        announcementAdapter.onItemClick = { annoucement ->
            AnnouncementDetailsBottomSheetFragment.newInstance(annoucement).show(
                requireActivity().supportFragmentManager, AnnouncementDetailsBottomSheetFragment.TAG
            )
        }

        binding.ivBack.setOnClickListener {
            navigate(R.id.fromAnnouncementToMap)
        }
    }
}
