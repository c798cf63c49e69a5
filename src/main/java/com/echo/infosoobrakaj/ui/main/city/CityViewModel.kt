/*
 * Holds the state of the city-picking screen. It loads the language, then the city list, lets the
 * user pick a city by id or by name, and sends the chosen city to the repository. A pick moves the
 * city to the front of a copied list, flags it as selected, saves it on the user and pushes a new
 * Cities view state, and updateUserCity then submits the remembered chosenCityId.
 * getLanguageFromDataStore has to run first, because the list loads only after a non-empty
 * language is found.
 */
package com.echo.infosoobrakaj.ui.main.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.City
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.CityRepository
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CityViewModel @Inject constructor(
    private val cityRepository: CityRepository,
    private val dataStore: PreferenceDataStore,
) : BaseViewModel(dataStore) {

    /**
     * replay = 1 lets a collector that subscribes after the emit still receive the latest result;
     * the screen clears it once handled.
     */
    val isCityUpdated = MutableSharedFlow<NetworkResult<Boolean>>(replay = 1)
    /**
     * Set only by setSelectedCity or foundCityByName when they find a match; updateUserCity sends
     * whatever it holds, even while it is still empty.
     */
    private var chosenCityId: String = ""
    private var language: String = ""

    open class ViewState {
        data class Cities(val networkResult: NetworkResult<List<City>>) : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState
    /**
     * Keeps the list in its loaded order: the pick methods reorder copies of it, so each new pick
     * starts from that order.
     */
    val citiesList = MutableLiveData<List<City>>()

    private fun getAllCities() {
        viewModelScope.launch {
            showProgress(true)
            val response = cityRepository.getAllCities()
            handleResponse(response) {
                _viewState.value = ViewState.Cities(response)
                // A null response payload leaves citiesList null, which setSelectedCity cannot
                // handle.
                citiesList.value = it?.result
            }
            showProgress(false)
        }
    }

    fun getLanguage(): String {
        return language
    }

    fun getLanguageFromDataStore() {
        viewModelScope.launch {
            val lang = cityRepository.getLanguage()
            // An empty language skips loading, so citiesList stays unset.
            if (lang.isNotEmpty()) {
                language = lang
                getAllCities()
            }
        }
    }

    fun updateUserCity() {
        // Progress is shown before the launch and hidden in invokeOnCompletion, so it is also
        // cleared when there is no user or the update call throws.
        showProgress(true)
        viewModelScope.launch {
            if (user == null)
                return@launch

            isCityUpdated.emit(
                cityRepository.updateUserCity(
                    userId = user?.uid!!,
                    userCityId = chosenCityId,
                )
            )
        }.invokeOnCompletion { showProgress(false) }
    }

    fun setSelectedCity(cityId: String) {
        // citiesList must already be loaded, because the !! throws while it is null.
        val newList = mutableListOf<City>().apply { addAll(citiesList.value!!) }

        var selectedCityIndex = -1
        // If several cities share the id, the last match wins.
        newList.forEachIndexed { index, city ->
            if (city.cityId == cityId) {
                selectedCityIndex = index
                chosenCityId = city.cityId
            }
        }
        // For cities [A, B, C] and B's id, the new state is [B flagged selected, A, C].
        if (selectedCityIndex != -1) {
            // Move the selected city to the top of the list
            val selectedCity = newList.removeAt(selectedCityIndex)
            newList.add(0, selectedCity.copy(isSelected = true))

            // Without a user, the list still updates but nothing is saved.
            user?.copy(cityId = cityId)?.let {
                saveUser(it)
            }

            _viewState.value = ViewState.Cities(NetworkResult.Success(newList))
        }
    }

    fun foundCityByName(cityName: String): Boolean {
        // Unlike setSelectedCity, an unloaded list simply finds no match and returns false.
        val newList = mutableListOf<City>().apply { citiesList.value?.let { addAll(it) } }

        var selectedCityIndex = -1
        newList.forEachIndexed { index, city ->
            if (city.name?.replace("_", " ").equals(cityName)) {
                chosenCityId = city.cityId!!
                selectedCityIndex = index
            }
        }
        if (selectedCityIndex != -1) {
            val selectedCity = newList.removeAt(selectedCityIndex)
            newList.add(0, selectedCity.copy(isSelected = true))
            user?.copy(cityId = chosenCityId)?.let { saveUser(it) }
            _viewState.value = ViewState.Cities(NetworkResult.Success(newList))
            return true
        }

        return false
    }
}
