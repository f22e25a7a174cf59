package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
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

    val rankingFilter = MutableLiveData<RankingFilter?>()

    val screenType = MutableLiveData<FilterScreenType>()
    val filterOptions: MediatorLiveData<List<FilterOption>>
    val filterItems: LiveData<List<FilterItemData>>

    init {
        val switchMap = screenType.switchMap(MultiActionLambda(16, this))


        val mediatorLiveData = MediatorLiveData<List<FilterOption>>()

        val liveDataUpdater = LiveDataUpdater(mediatorLiveData, 2)

        mediatorLiveData.addSource(switchMap) {
            liveDataUpdater(it)
        }

        this.filterOptions = mediatorLiveData
        this.filterItems =
            combineLatest(this.rankingFilter, this.filterOptions).map(ResultMapper(5))
    }


}
