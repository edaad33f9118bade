/*
 * Runs a map place search screen. Typed text, a tapped suggestion, a tapped keyword chip or a
 * "poi" intent extra all end up in the search field, and its TextWatcher debounces each edit
 * before calling search(). search() hands the field text, page and this activity to the shared poi
 * searcher, which answers through onSearchResult. That callback switches between an empty state
 * with suggestions and the result list, and a tapped result opens PoiMapActivity. Ads load with ID
 * 1020 on two paths: once after setup when no extra was given, and after results until
 * searchAdFailed is set.
 */
package app.map

import adloader.AdLoadCallback
import adloader.AdManager
import adsdk.AdFlyweight
import adsdk.AdEventListener
import aderror.AdError
import adconfig.AdConfig
import ApiFlow.BaseActivity
import ApiFlow.OnItemClickListener
import analytics.AnalyticsTracker
import overlay.OverlayState
import app.agreement.PrivacyStore
import util.ViewUtils
import statusbar.StatusBarUtils
import app.location.LocationInfo
import app.location.toJson
import app.location.PoiResultListener
import app.ui.binding.ActivityMapSearchBinding
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.app.mobile.ui.map.PoiMapActivity
import com.app.mobile.ui.map.MapViewModel
import neo.android.ctscroge.tjb.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MapSearchActivity : BaseActivity(), PoiResultListener {

    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the overriding
     * getViewModel() below, which returns this same delegate.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModels<MapViewModel>()

    override fun getViewModel(): MapViewModel {
        return viewModel
    }

    /**
     * Renamed for the same reason as the view model getter. The lazy inflate runs on first access,
     * so getBinding() and setupViews share one binding instance.
     */
    @get:JvmName("bindingDelegate")
    private val binding by lazy { ActivityMapSearchBinding.inflate(layoutInflater) }


    /**
     * Both adapters are built on first use through their getters, so setupViews and onSearchResult
     * work on the same instances.
     */
    private val suggestionAdapterLazy by lazy { MapHomeOptionAdapter(this) }
    private val poiAdapterLazy by lazy { SearchResultAdapter(this) }
    /**
     * Page index sent by search(). onSearchResult gets its own page argument and treats 0 as a
     * fresh result set.
     */
    private var page = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the one outstanding debounced search on the main-thread handler, so each keystroke can
     * cancel the previous post.
     */
    private var pendingSearch: Runnable? = null
    /**
     * Set by either callback of loadSearchResultAd's load. After that, later calls return before
     * loading again.
     */
    var searchAdFailed = false

    override fun getPageName(): String {
        return "map_search"
    }

    override fun setupViews() {
        StatusBarUtils.setTranslucent(this, true)
        (binding.etMapSearch.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            StatusBarUtils.getStatusBarHeight(this) + resources.getDimension(R.dimen.map_search_top_margin)
                .toInt(), 0, 0
        )
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.etMapSearch,
            InputMethodManager.SHOW_IMPLICIT
        )
        // Only the keyboard search action searches directly. Other actions return false so the
        // default handling still runs.
        binding.etMapSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AnalyticsTracker.track("map_search_click_input")
                search()
                true
            } else {
                false
            }
        }
        binding.rvSuggestion.adapter = getSuggestionAdapter()
        // Suggestion rows come from the view model's categoryList. Tapping one writes its title
        // into the field, which starts a search through the TextWatcher rather than a direct
        // search() call.
        getSuggestionAdapter().setItems(getViewModel().categoryList)
        getSuggestionAdapter().listener = object : OnItemClickListener<MapHomeBean> {
            override fun onItemClick(item: MapHomeBean) {
                AnalyticsTracker.track("map_search_click_opt")
                binding.etMapSearch.setText(item.optTitle)
                // Moves the cursor to the end of the new text. The null check covers an unset
                // Editable.
                binding.etMapSearch.text?.let { binding.etMapSearch.setSelection(it.length) }
                AnalyticsTracker.track("map_search_click_opt_${item.optTitle}")
            }
        }
        binding.ivBack.setOnClickListener {
            AnalyticsTracker.track("map_search_back")
            finish()
        }
        // Clearing fires the watcher too. That cancels any pending search, and the new runnable
        // does nothing because the text is empty.
        binding.ivClear.setOnClickListener {
            AnalyticsTracker.track("map_search_edit_clear")
            binding.etMapSearch.setText("")
        }
        binding.etMapSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Debounce: cancel the previous post before queuing a new one. If a, b and c are
                // typed within 300 ms, only the runnable from c remains, and it runs 300 ms after
                // the last key.
                pendingSearch?.let { handler.removeCallbacks(it) }
                pendingSearch = object : Runnable {
                    override fun run() {
                        // The emptiness check uses the captured text, but search() reads the field
                        // again when it runs, so it sends whatever the field holds at that moment.
                        s.toString().trim().let {
                            if (it.isNotEmpty()) {
                                AnalyticsTracker.track("map_search_search")
                                search()
                            }
                        }
                    }
                }

                // The chip keyword is posted with no delay and runs on the next turn of the main
                // loop. Any other text waits 300 ms.
                val delay = if (s.toString() == "车站") 0L else 300L

                handler.postDelayed(pendingSearch!!, delay)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // A non-empty poi extra prefills the field, and because the watcher is already attached
        // this also queues a search. An empty string skips setText but is still non-null, so it
        // also blocks the setup ad below.
        val poi = intent.getStringExtra("poi")
        if (!TextUtils.isEmpty(poi)) {
            binding.etMapSearch.setText(poi)
        }
        binding.etMapSearch.requestFocus()

        // Colors and underlines the first occurrence of the keyword in the chip text. The end
        // index adds 2 because the keyword is two characters long.
        val spannable = SpannableString(binding.tvCityChip.text)

        if (spannable.contains("车站")) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#4E84FE")),
                spannable.indexOf("车站"),
                spannable.indexOf("车站") + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                UnderlineSpan(),
                spannable.indexOf("车站"),
                spannable.indexOf("车站") + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Tapping the chip writes the keyword, puts the cursor after its two characters, and the
        // watcher then searches with no delay.
        binding.tvCityChip.setOnClickListener {
            binding.etMapSearch.setText("车站")
            binding.etMapSearch.setSelection(2)
        }
        // The styled text is assigned last, after the movement method and a transparent highlight
        // color are set, so the spans replace the plain chip text.
        binding.tvCityChip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCityChip.highlightColor = Color.TRANSPARENT
        binding.tvCityChip.text = spannable

        binding.rvPoi.adapter = getPoiAdapter()
        // A tapped result opens PoiMapActivity with the item serialized to a JSON string under
        // location_info.
        getPoiAdapter().listener = object : OnItemClickListener<LocationInfo> {
            override fun onItemClick(item: LocationInfo) {
                AnalyticsTracker.track("map_search_poi")
                startActivity(Intent(this@MapSearchActivity, PoiMapActivity::class.java).apply {
                    putExtra("location_info", item.toJson().toString())
                })
            }
        }

        // repeatOnLifecycle(CREATED) runs the block while the activity is at least created and
        // cancels it on destroy. If the screen closes within 2 seconds, the wait and the load are
        // dropped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(2000)
                // The ad is requested only when the screen opened without a poi extra, ads are
                // enabled, no overlay is showing and the privacy agreement is accepted.
                if (poi == null && AdConfig.isAdEnabled() && !OverlayState.isShowing() && PrivacyStore.isAgreed()) {
                    AdManager.getInstance().loadAd(
                        1020,
                        callback = object : AdLoadCallback {

                            override fun onAdFailed() {
                                AnalyticsTracker.trackAdLoad("map_search_internal_failed")
                            }

                            override fun onAdLoaded(ad: AdFlyweight) {
                                AnalyticsTracker.trackAdLoad("map_search_internal_fallout")
                                // The load result can arrive after the user has left, so a
                                // finishing or destroyed activity shows nothing.
                                if (isFinishing || isDestroyed) return
                                AdManager.getInstance()
                                    .show(1020)
                                ad.show(
                                    this@MapSearchActivity,
                                    binding.root,
                                    object : AdEventListener {
                                        override fun onAdError(error: AdError) {
                                            AnalyticsTracker.trackAdError("map_search_internal_failure")
                                        }

                                        override fun onAdClick() {
                                            AnalyticsTracker.trackAdClick("map_search_internal_click")
                                        }

                                        override fun onAdShow() {
                                            AnalyticsTracker.trackAdShow("map_search_internal_show")
                                        }

                                        override fun onAdClose(
                                            uuid: String,
                                            slotId: Int,
                                            platformId: Int,
                                            adId: String,
                                            price: Long,
                                            adActivityTime: Long,
                                            requestId: String,
                                        ) {
                                            AnalyticsTracker.trackAdClose("map_search_internal_close")
                                        }

                                    })
                            }
                        }, scope = lifecycleScope
                    )
                }
            }
        }
    }

    override fun getBinding(): ActivityMapSearchBinding {
        return binding
    }

    fun getSuggestionAdapter(): MapHomeOptionAdapter {
        return suggestionAdapterLazy
    }

    fun getPoiAdapter(): SearchResultAdapter {
        return poiAdapterLazy
    }


    /**
     * Sends the current location, the field text and page to the shared poi searcher, and this
     * activity receives the answer through onSearchResult.
     */
    fun search() {
        ServiceHolder.getService().poiSearcher.searchPoi(
            ServiceHolder.getService().currentLocation,
            binding.etMapSearch.text.toString(),
            page,
            this
        )
    }

    /**
     * Only a null or empty list on page 0 shows the empty state. Any other case, such as null on
     * page 2, takes the result branch: it hides the empty view and sets the query, but the let
     * block leaves the adapter untouched. Both branches then call loadSearchResultAd.
     */
    override fun onSearchResult(poiResultDataList: List<LocationInfo>?, page: Int) {
        if ((poiResultDataList.isNullOrEmpty()) && page == 0) {
            AnalyticsTracker.trackResult("map_search_no_data")
            ViewUtils.show(binding.tvEmpty)
            ViewUtils.show(binding.layoutSuggestion)
            ViewUtils.hide(binding.layoutPoi)
            loadSearchResultAd()
        } else {
            AnalyticsTracker.trackResult("map_search_have_data")
            ViewUtils.hide(binding.tvEmpty)
            ViewUtils.hide(binding.layoutSuggestion)
            ViewUtils.showIfVisible(binding.layoutPoi)
            getPoiAdapter().query = binding.etMapSearch.text.toString()

            poiResultDataList?.let {
                // The second argument tells the adapter whether this is page 0.
                getPoiAdapter().setItems(it, page == 0)
                ViewUtils.show(binding.layoutPoi)
            }
            loadSearchResultAd()
        }
    }

    /**
     * The gates are checked at once, before the 2 second wait, and the coroutine belongs to
     * lifecycleScope, so destroying the activity cancels a pending load. Once either load callback
     * has run, every later call returns early.
     */
    private fun loadSearchResultAd() {
        lifecycleScope.launch {
            if (searchAdFailed || !AdConfig.isAdEnabled() || OverlayState.isShowing() || !PrivacyStore.isAgreed()) return@launch
            delay(2000)
            AdManager.getInstance().loadAd(
                1020,
                callback = object : AdLoadCallback {
                    override fun onAdFailed() {
                        searchAdFailed = true
                        AnalyticsTracker.trackAdLoad("map_search_search_result_internal_failed")
                    }

                    override fun onAdLoaded(ad: AdFlyweight) {
                        // Set on a successful load too, so no further result ad is requested on
                        // this screen.
                        searchAdFailed = true
                        AnalyticsTracker.trackAdLoad("map_search_search_result_internal_fallout")
                        if (isFinishing || isDestroyed) return
                        AdManager.getInstance()
                            .show(1020)
                        ad.show(
                            this@MapSearchActivity,
                            binding.root,
                            object : AdEventListener {
                                override fun onAdError(error: AdError) {
                                    AnalyticsTracker.trackAdError("map_search_search_result_internal_failure")
                                }

                                override fun onAdClick() {
                                    AnalyticsTracker.trackAdClick("map_search_search_result_internal_click")
                                }

                                override fun onAdShow() {
                                    AnalyticsTracker.trackAdShow("map_search_search_result_internal_show")
                                }

                                override fun onAdClose(
                                    uuid: String,
                                    slotId: Int,
                                    platformId: Int,
                                    adId: String,
                                    price: Long,
                                    adActivityTime: Long,
                                    requestId: String,
                                ) {
                                    AnalyticsTracker.trackAdClose("map_search_search_result_internal_close")

                                }

                            })
                    }
                }, scope = lifecycleScope
            )
        }
    }

}
