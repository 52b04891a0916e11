package com.solrotix.widget.matchup.inject

import com.solrotix.widget.matchup.data.MatchupDataSource
import com.solrotix.widget.matchup.data.MatchupRepository
import com.solrotix.widget.matchup.ui.MatchupWidgetViewModel
import dagger.Module
import dagger.Provides

/**
 * The widget's bindings: the data source over the host's matchup data provider, the repository
 * over that source, and the view model over the repository.
 */
@Module
class WidgetInjectorModule {

    @Provides
    fun provideMatchupDataSource(dependencies: WidgetMatchupDependencies): MatchupDataSource {
        return MatchupDataSource(dependencies.matchupWidgetDataProvider)
    }

    @Provides
    fun provideMatchupRepository(dataSource: MatchupDataSource): MatchupRepository {
        return MatchupRepository(dataSource)
    }

    @Provides
    fun provideMatchupWidgetViewModel(repository: MatchupRepository): MatchupWidgetViewModel {
        return MatchupWidgetViewModel(repository)
    }
}
