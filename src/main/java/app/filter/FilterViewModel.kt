package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.X_2
import kotlinx.coroutines.launch
import theme.ThemeColors
import app.program.ui.MultiActionLambda
import app.base.BaseViewModel
import tracking.LiveDataUpdater
import app.livedata.combineLatest
import app.profile.RoleSelectionTracker
import app.ranking.ResultMapper
import app.sync.RankingRepository
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.RankingFilter

class FilterViewModel(val repository: RankingRepository, val tracker: RoleSelectionTracker) :
    BaseViewModel() {

    /** The filter rows the screen offers (ResultMapper kind 5 pairs them with their values). */
    val rankingFilter = MutableLiveData<List<FilterOption>?>()

    /** The id of the ranking being filtered; its saved filter (MultiActionLambda kind 16) fills the values. */
    val screenType = MutableLiveData<Long>()
    /** The chosen values by option key (LiveDataUpdater kind 2 loads the saved ones). */
    val filterOptions: X_2<Map<String, String>>
    val filterItems: LiveData<List<FilterItemData>>

    init {
        val switchMap = screenType.switchMap(MultiActionLambda(16, this) as (Long) -> LiveData<Any?>)


        val mediatorLiveData = X_2<Map<String, String>>()

        val liveDataUpdater = LiveDataUpdater(mediatorLiveData, 2)

        mediatorLiveData.addSource(switchMap) {
            liveDataUpdater(it)
        }

        this.filterOptions = mediatorLiveData
        this.filterItems =
            combineLatest(this.rankingFilter, this.filterOptions).map(ResultMapper(5)) as LiveData<List<FilterItemData>>
    }


    // What the ranking filter screen and its switches (MultiActionFunction kind 11) call
    /** The chosen values under the name MultiActionFunction kind 11 updates them by. */
    val filters: X_2<Map<String, String>> get() = filterOptions

    /** Apply can be pressed once the saved values have loaded. */
    val isApplicableLiveData: LiveData<Boolean> = filterOptions.map { true }

    /** Clears every chosen value. */
    fun reset() {
        filterOptions.k(emptyMap())
    }

    /** Saves the chosen values as the ranking's filter (RankingFilterCollector). */
    fun apply() {
        val rankingId = screenType.value ?: return
        val filter = RankingFilter(rankingId, ThemeColors.currentId(), "default", filterOptions.value.orEmpty())
        viewModelScope.launch { RankingFilterCollector(this@FilterViewModel, filter).invoke(this) }
    }
}
