/*
 * Shows a paged news list for one category, with a horizontal science list in its header,
 * pull-to-refresh, a back-to-top button and error and empty views. initView connects the swipe
 * layout and the scroll callback to the view model's fetchNews. observeViewModels turns
 * newsResult, errorCode and scienceList into adapter and view updates, and listens for app-wide
 * events from EventBusCore that trigger reloads, row refreshes and scroll-to-top refreshes.
 * pendingRefresh is shared state: it is set when the user scrolls away from the top, cleared on a
 * successful load, and it gates the reselect refresh and the extra loading events. Both adapters
 * are lazy and configure views as a side effect, so their first access must come after binding
 * exists.
 */
package com.bp.tracker.ui.fragment.news

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.health.platform.client.impl.h_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.health.platform.client.impl.SwitchingCallback
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.FragmentNewsBinding
import com.bp.tracker.databinding.LayoutNewsHeadBinding
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.adapter.NewsAdapter
import com.bp.tracker.ui.adapter.ScienceAdapter
import com.bp.tracker.ui.base.BaseFragment
import com.bp.tracker.ui.viewmodel.NewsViewModel
import com.bp.tracker.ui.viewmodel.ScienceViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.project.baseres.R as BaseR
import strings.StringDecoder
import events.NewsLoadingEvent
import events.ReloadEvent
import events.TabReselectedEvent
import events.TabChangedEvent
import ext.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.ContentBuilder
import display.DisplayUtils
import logging.Logger

/**
 * Type arguments make viewModel() return NewsViewModel and binding a FragmentNewsBinding; the
 * no-arg constructor is the one the system uses.
 */
class NewsFragment() :
    BaseFragment<NewsViewModel, FragmentNewsBinding>() {

    // The category is kept in the arguments: the system makes the fragment again without one
    constructor(category: ContentBuilder.Type) : this() {
        arguments = Bundle().apply { putSerializable("category", category) }
    }

    /**
     * Read from the arguments on every access, not cached; requireArguments throws if none were
     * set, and the cast fails if the stored value is not a ContentBuilder.Type.
     */
    val category: ContentBuilder.Type
        get() = requireArguments().getSerializable("category") as ContentBuilder.Type

    // --- Data Adapter (News List) ---

    val newsAdapter: NewsAdapter by lazy {
        // Creating the adapter also attaches it to the RecyclerView and adds the decoration,
        // footer and click handling; because these go through null-safe binding calls, an access
        // before the view exists would skip them and lazy never runs this block again.
        NewsAdapter().apply {
            binding?.recyclerView?.adapter = this

            val spacing = DisplayUtils.dpToPx(this@NewsFragment, 12)
            val horizontalSpacing = DisplayUtils.dpToPx(this@NewsFragment, 18)
            // Half of 12dp, so each item gets 6dp above and below, a 12dp gap between neighbours.
            val verticalSpacing = spacing / 2

            val itemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The holder is looked up through the binding's RecyclerView; with no binding
                    // or no holder the item keeps zero offsets.
                    val recyclerView = binding?.recyclerView ?: return
                    val viewHolder = recyclerView.findContainingViewHolder(view) ?: return
                    val hSpace = horizontalSpacing
                    val vSpace = verticalSpacing

                    // AD1 ad rows get 18dp side insets as well as the vertical gap.
                    if (viewHolder is BaseViewHolder && viewHolder.itemViewType == DataType.AD1.ordinal) {
                        outRect.left = hSpace
                        outRect.right = hSpace
                        outRect.top = vSpace
                        outRect.bottom = vSpace
                    }


                    // Header and footer view types keep zero offsets, so the science header and
                    // the 80dp spacer are not padded.
                    if (!newsAdapter.isFixedViewType(viewHolder.itemViewType)) {
                        outRect.top = vSpace
                        outRect.bottom = vSpace
                    }
                }
            }
            binding?.recyclerView?.addItemDecoration(itemDecoration)

            // Blank view, 80dp tall, set as the footer, which adds empty space after the last
            // item.
            val emptyView = View(requireContext()).apply {
                layoutParams = android.view.ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DisplayUtils.dpToPx(
                        this@NewsFragment,
                        80
                    )
                )
            }
            setFooterView(emptyView)
            // Only taps on R.id.layout_news inside an item reach the child click listener.
            addChildClickViewIds(R.id.layout_news)
            // Built once with this adapter and fragment; every child click is handed to it with
            // the adapter, view and position.
            val openArticle = SwitchingCallback(this, this@NewsFragment, 12)
            setOnItemChildClickListener { adapter, view, position ->

                openArticle.onItemChildClick(adapter, view, position)
            }
        }
    }


    /**
     * Assigned when scienceAdapter is first created and null until then; the science observer
     * returns early while it is null.
     */
    var headBinding: LayoutNewsHeadBinding? = null
    /**
     * Constructed directly, so each fragment instance owns its own science view model.
     */
    val scienceViewModel = ScienceViewModel()

    // Position of the item to refresh when returning to the news tab
    var clickPosition = -1

    // Science Adapter (Horizontal list in header)
    private val scienceAdapter by lazy {
        // Creating this adapter inflates the head layout, stores it in headBinding and installs it
        // as newsAdapter's header, so its first access also forces newsAdapter into existence.
        ScienceAdapter(0, StringDecoder.decode("", "")).apply {
            LayoutNewsHeadBinding.inflate(layoutInflater).also { headBinding = it }.let { binding ->
                newsAdapter.setHeaderView(binding.root)
                binding.recyclerView?.adapter = this
                val layoutManager =
                    LinearLayoutManager(this@NewsFragment.requireContext(), RecyclerView.HORIZONTAL, false)
                binding.recyclerView?.layoutManager = layoutManager

                val spacing = DisplayUtils.dpToPx(this@NewsFragment, 14)
                binding.recyclerView?.addItemDecoration(
                    object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect, view: View, parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Every child, the spacer views included, gets a 14dp gap on its right
                            // only.
                            outRect.right = spacing
                        }
                    },
                )
                addChildClickViewIds(R.id.cl_item)
                // Child clicks on R.id.cl_item are forwarded to h_2, built with this adapter and
                // fragment.
                val openScience = h_2(this, this@NewsFragment, 10)
                setOnItemChildClickListener { adapter, view, position ->
                    openScience.onItemChildClick(adapter, view, position)
                }

                // Horizontal spacers at both ends of the science list
                val footerView = View(this@NewsFragment.requireContext()).apply {
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        DisplayUtils.dpToPx(
                            this@NewsFragment,
                            4
                        ), ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // The HORIZONTAL orientation makes the adapter lay the 4dp spacers beside the
                // items, one at each end, instead of stacking them.
                addFooterView(footerView, orientation = LinearLayout.HORIZONTAL)
                val headerView = View(this@NewsFragment.requireContext()).apply {
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        DisplayUtils.dpToPx(
                            this@NewsFragment,
                            4
                        ), ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                addHeaderView(headerView, orientation = LinearLayout.HORIZONTAL)
                bindRecyclerView(binding.recyclerView)
            }
        }
    }
    // -------------------------------------------------------

    // State for "Back to Top" button logic
    var lastVisiblePosition = 0

    // State for Data Refresh logic
    var pendingRefresh = false
    /**
     * 0 means no time recorded yet; onResume skips the 30-minute check until a resume with content
     * has stored one.
     */
    var lastResumeTime = 0L

    // --- Initialization ---

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            // Setup SwipeRefresh
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.c5))
            // A pull reloads the science header and asks for the list again; refresh paths pass
            // true, while the near-end scroll path passes false.
            swipeRefreshLayout.setOnRefreshListener {
                loadNews()
                viewModel().fetchNews(category, true)
            }

            // Reading newsAdapter here runs its lazy block while binding is set.
            val adapter = newsAdapter

            // Setup RecyclerView

            adapter.bindRecyclerView(recyclerView) { visibleIndices ->
                if (visibleIndices.isNotEmpty()) {
                    lastVisiblePosition = visibleIndices.last()
                    // Check for loading more
                    val itemCount = newsAdapter.itemCount
                    // Header and footer count as fixed items, so more is requested only once real
                    // items exist. Example: header, footer and 20 news items give itemCount 22; at
                    // last visible index 13, 22 - 13 = 9 < 10, so the next page is requested.
                    val fixedCount = (if (newsAdapter.hasHeaderLayout()) 1 else 0) + (if (newsAdapter.hasFooterLayout()) 1 else 0)

                    if (itemCount > fixedCount && (newsAdapter.itemCount - lastVisiblePosition < 10)) {
                        viewModel().fetchNews(category, false)
                    }

                    // Back to Top button visibility
                    val firstItemIndex = visibleIndices.first()
                    // Index 0 is the header when there is one, so the button appears as soon as
                    // the first visible row is anything else.
                    val shouldShowTopButton = firstItemIndex != 0
                    if (shouldShowTopButton != fabTop.isVisible) {
                        fabTop.isVisible = shouldShowTopButton
                        // The fade runs only when visibility flips, so repeated scroll callbacks
                        // do not restart it.
                        fabTop.alpha = 0f
                        fabTop.animate().setDuration(300).alpha(1f)
                    }

                    // Posts loading=true once per scroll-away; pendingRefresh blocks repeats until
                    // a successful load clears it.
                    if (shouldShowTopButton && !pendingRefresh) {
                        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore)
                            .postEvent(NewsLoadingEvent::class.java.name, NewsLoadingEvent(true))
                        pendingRefresh = true
                    }
                }
            }
            // Back to Top button click listener
            fabTop.click {
                // Example: last visible index 30 jumps straight to 5 and then smooth-scrolls the
                // last few rows, keeping the animation short.
                if (lastVisiblePosition < 5) {
                    // If close to the top, directly scroll
                    recyclerView.scrollToPosition(0)
                } else {
                    // If far from the top, use the double-jump trick for smooth scroll
                    recyclerView.scrollToPosition(5)
                    recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Runs after each successful list update; it re-announces loading only while a refresh is
     * still pending, but reloads the science header every time.
     */
    fun refreshIfNeeded() {
        if (pendingRefresh) {
            (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore)
                .postEvent(NewsLoadingEvent::class.java.name, NewsLoadingEvent(true))
        }
        loadNews()
    }

    fun loadNews() {
        if (category == ContentBuilder.Type.DEFAULT) {
            // The science header is not loaded for the default category
            return
        }
        // The science request uses DataType.AD6 and 7 and fetches no news; results come back
        // through scienceList.
        scienceViewModel.loadData(false, DataType.AD6, 7)
    }

    /**
     * Takes the binding as a parameter so it fits the ReloadEvent handler as a function reference
     * and the retry click; the error view is hidden through the fragment's own binding.
     */
    fun reloadFromTop(binding: FragmentNewsBinding) {
        // Hide the error view immediately
        this.binding?.layoutNoNetwork?.root?.isVisible = false

        // Scroll to top and reload data
        binding.recyclerView.scrollToPosition(0)
        loadNews()

        // Tell ViewModel to reload the current list
        viewModel().fetchNews(category, true)
    }

    fun refreshData() {
        Logger.log(StringDecoder.decode("", ""), "PressureLog")
        // The spinner stays on until newsResult success or errorCode switches it off.
        binding?.swipeRefreshLayout?.isRefreshing = true // Show visual refresh indicator
        loadNews()
        viewModel().fetchNews(category, true)
    }

    override fun observeViewModels() {

        // 1. ViewModel error handling
        viewModel().errorCode.observe(this) { _ ->
            binding?.apply {
                // 1.1 Stop loading
                swipeRefreshLayout?.isRefreshing = false

                // 1.2 Show error view, hide empty view
                layoutNoNetwork.root.isVisible = true
                layoutEmpty.root.isVisible = false

                // 1.3 Clear the science header list
                scienceAdapter.setList(ArrayList())

                // 1.4 Show message and retry button
                layoutNoNetwork?.ivNoNetwork?.isVisible = false
                layoutNoNetwork?.tvMessage?.text = getString(R.string.blood_pressure_Ai36)
                layoutNoNetwork?.tvRetry?.isVisible = true

                // 1.5 Retry button
                layoutNoNetwork?.tvRetry?.click {
                    // Retry gets the binding captured by apply, scrolls it to the top and requests
                    // both lists again.
                    reloadFromTop(this@apply)
                }
            }
        }

        // 2. ViewModel data handling
        viewModel().newsResult.observe(this) { (isSuccess, dataList, type) ->
            binding?.let { binding ->
                // 2.1 Hide error and empty views
                binding.layoutNoNetwork.root.isVisible = false
                binding.layoutEmpty.root.isVisible = false

                // --- Success ---
                if (isSuccess) {
                    // Success clears pendingRefresh and posts loading=false, ending the state set
                    // when the user scrolled away.
                    pendingRefresh = false
                    (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).postEvent(
                        NewsLoadingEvent::class.java.name, NewsLoadingEvent(
                            false
                        )
                    )
                    // 2.2 Stop loading
                    binding.swipeRefreshLayout.isRefreshing = false

                    // 2.3 Update UI
                    newsAdapter.setList(dataList)
                    // Posted to the swipe layout's queue, so refreshIfNeeded runs after this
                    // callback has applied the new list.
                    binding.swipeRefreshLayout.post(::refreshIfNeeded)
                    val context = binding.recyclerView.context
                    val controller = AnimationUtils.loadLayoutAnimation(
                        context,
                        BaseR.anim.layout_animation_from_bottom
                    )
                    binding.recyclerView.layoutAnimation = controller
                    // Scheduled on every successful load, so the items animate in again each time.
                    binding.recyclerView.scheduleLayoutAnimation()

                    // 2.4 Empty content feedback
                    if (dataList.isEmpty()) {
                        binding.layoutNoNetwork.root.isVisible = false
                        binding.layoutEmpty.root.isVisible = true
                    }
                    // Only type 0 scrolls back to the start; the scroll runs in a coroutine in the
                    // fragment's lifecycle scope.
                    if (type == 0) lifecycleScope.launch { binding.recyclerView.scrollToPosition(0) }
                }
                // --- Failure ---
                else {
                    // Append the returned items to the current list
                    newsAdapter.removeEmptyView()
                    newsAdapter.addData(dataList)
                }
            }
        }

        // 3. Scroll-to-top event: refresh from the top while a refresh is pending
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeEvent(
            this@NewsFragment,
            TabReselectedEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: TabReselectedEvent ->
            if (pendingRefresh) {
                // Reacts only while RESUMED and only after the user has scrolled away; otherwise a
                // reselect does nothing.
                binding?.recyclerView?.scrollToPosition(0)
                refreshData()
            }
        }

        // An empty science list removes the whole header from newsAdapter; a non-empty one adds it
        // back only when no header exists, so it is never added twice.
        scienceViewModel.scienceList.observe(this@NewsFragment) {
            scienceAdapter.setList(it)

            // The scienceAdapter access just above has already inflated the head layout, so
            // headBinding is normally set at this point.
            val headBinding = headBinding ?: return@observe

            if (it.isEmpty()) {
                newsAdapter.removeHeaderView(headBinding.root)
            } else {
                if (!newsAdapter.hasHeaderLayout()) {
                    newsAdapter.addHeaderView(headBinding.root)
                }
            }
        }


        // 4. Tab switching: refresh the selected item when returning to the news tab
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeEvent(
            this@NewsFragment,
            TabChangedEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { event: TabChangedEvent ->
            if (event.tab == MainActivity.Tab.NEWS) {
                val itemCount = newsAdapter.itemCount
                val position = clickPosition
                // -1 and any index at or past itemCount are skipped; example: clickPosition 3 with
                // 10 items rebinds row 3, while 10 does nothing.
                if (position in 0..<itemCount) {
                    newsAdapter.notifyItemChanged(this@NewsFragment.clickPosition)
                }
            }
        }

        // 5. Full reload event
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeEvent(
            this@NewsFragment,
            ReloadEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: ReloadEvent ->
            binding?.let(::reloadFromTop)
        }
    }

    // --- Lifecycle Hooks ---

    override fun onPageShown() {}

    override fun onResume() {
        super.onResume()

        // With real items beyond header and footer, the list is refreshed only after 30 * 60 *
        // 1000 = 1,800,000 ms since the last resume; an empty list is loaded from scratch with the
        // spinner.
        if (newsAdapter.itemCount > ((if (newsAdapter.hasHeaderLayout()) 1 else 0) + if (newsAdapter.hasFooterLayout()) 1 else 0)) {
            val resumeTime = lastResumeTime
            if (resumeTime != 0L && System.currentTimeMillis() - resumeTime >= 30 * 60 * 1000) {
                binding?.swipeRefreshLayout?.isRefreshing = true
                binding?.recyclerView?.scrollToPosition(0)
                // Refresh the data
                viewModel().fetchNews(category, true)
            }
            // Stored on every resume that has content, so the 30 minutes count from the most
            // recent resume, not from the last refresh.
            lastResumeTime = System.currentTimeMillis()
        } else {
            refreshData()
        }
    }
}
