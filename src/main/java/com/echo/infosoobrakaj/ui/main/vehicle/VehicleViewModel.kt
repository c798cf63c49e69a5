/*
 * Drives a four-step vehicle picker: brand, then model, then fuel, then year, and saves the result
 * to the user's profile. Brands and models are parsed once from JSON strings with Gson. Fuels and
 * years are handed in ready-made. Each list is cached in a private variable and published through
 * a state flow, which may hold a filtered view of it. Choosing a brand clears every later step.
 * The continue button is enabled only when all four choices are set. Saving goes through the
 * repository, and its result is emitted on a shared flow while a progress indicator is shown.
 */
package com.echo.infosoobrakaj.ui.main.vehicle

import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.VehicleRepository
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belviza.latintocyrillic.Alphabet
import com.belviza.latintocyrillic.LatinCyrillicFactory
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VehicleViewModel @Inject constructor(
    private val dataStore: PreferenceDataStore,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel(dataStore) {
    private val _carBrandList = MutableStateFlow<List<CarBrand>>(emptyList())
    val getCarBrandList: StateFlow<List<CarBrand>> get() = _carBrandList

    private val _chosenCarBrand = MutableStateFlow<CarBrand?>(null)
    val chosenCarBrand: StateFlow<CarBrand?> get() = _chosenCarBrand

    private val _carModelList = MutableStateFlow<List<CarModel>>(emptyList())
    val carModelList: StateFlow<List<CarModel>> get() = _carModelList

    private val _chosenCarModel = MutableStateFlow<CarModel?>(null)
    val chosenCarModel: StateFlow<CarModel?> get() = _chosenCarModel

    private val _carFuelList = MutableStateFlow<List<CarFuel>>(emptyList())
    val carFuelList: StateFlow<List<CarFuel>> get() = _carFuelList

    private val _chosenCarFuel = MutableStateFlow<CarFuel?>(null)
    val chosenCarFuel: StateFlow<CarFuel?> get() = _chosenCarFuel

    private val _carYearList = MutableStateFlow<List<CarYear>>(emptyList())
    val carYearList: StateFlow<List<CarYear>> get() = _carYearList

    private val _chosenCarYear = MutableStateFlow<CarYear?>(null)
    val chosenCarYear: StateFlow<CarYear?> get() = _chosenCarYear

    private val _continueButtonState = MutableStateFlow(false)
    val continueButtonState: StateFlow<Boolean> get() = _continueButtonState

    /**
     * A default MutableSharedFlow has no replay and no buffer. emit suspends until current
     * collectors receive the result, and the result is lost if nothing is collecting at that
     * moment.
     */
    private val _isVehicleInfoUpdated = MutableSharedFlow<NetworkResult<Boolean>>()
    val getIsVehicleInfoUpdated: MutableSharedFlow<NetworkResult<Boolean>> get() = _isVehicleInfoUpdated

    /**
     * These caches keep the full, unfiltered lists with their selected flags. The state flows
     * above hold only what is currently shown, which can be a filtered subset after a filter or
     * select call.
     */
    private var carBrands:List<CarBrand> = listOf()
    private var carModels:List<CarModel> = listOf()
    private var carFuels:List<CarFuel> = listOf()
    private var carYears:List<CarYear> = listOf()

    /**
     * Rebuilds the brand cache so that only items whose manufacturerId equals the picked one are
     * selected. For example, picking id 2 from ids 1, 2, 3 marks only id 2. The model cache is
     * kept because it holds models for all brands and is filtered by manufacturerId. The fuel and
     * year caches are cleared so that the next setCarFuels or setCarYears call takes fresh lists.
     */
    fun selectCarBrand(carBrand: CarBrand) {
        carBrands =
            carBrands.map { carBrandItem -> carBrandItem.copy(selected = carBrandItem.manufacturerId == carBrand.manufacturerId) }
        _chosenCarBrand.value = carBrands.firstOrNull { carBrandItem -> carBrandItem.selected }
        _carBrandList.value = carBrands

        _chosenCarModel.value = null
        _carModelList.value = listOf()

        _chosenCarFuel.value = null
        _carFuelList.value = listOf()
        carFuels = listOf()

        _chosenCarYear.value = null
        _carYearList.value = listOf()
        carYears = listOf()

        activateButtonState()
    }

    /**
     * Matches on both modelId and manufacturerId, so equal model ids under different brands stay
     * distinct. The published list shows only the chosen brand's models.
     */
    fun selectCarModel(carModel: CarModel) {
        carModels =
            carModels.map { carModelItem -> carModelItem.copy(selected = carModelItem.modelId == carModel.modelId && carModelItem.manufacturerId == carModel.manufacturerId) }
        _chosenCarModel.value = carModels.firstOrNull { carModelItem -> carModelItem.selected }
        _carModelList.value = carModels.filter { carModelItem -> carModelItem.manufacturerId == _chosenCarBrand.value?.manufacturerId }

        activateButtonState()
    }

    fun selectCarFuel(carFuel: CarFuel) {
        carFuels = carFuels.map { carFuelItem -> carFuelItem.copy(selected = carFuelItem.fuelId == carFuel.fuelId) }
        _chosenCarFuel.value = carFuels.firstOrNull { carFuelItem -> carFuelItem.selected }
        _carFuelList.value = carFuels

        activateButtonState()
    }

    /**
     * When the cache is not empty, it wins over the passed list, so an earlier fuel choice keeps
     * its selected flag. The argument is used only after the cache was cleared by selectCarBrand
     * or resetSelectedVehicle.
     */
    fun setCarFuels(carFuelList: List<CarFuel>) {
        if (carFuels.isNotEmpty())
            _carFuelList.value = carFuels
        else {
            carFuels = carFuelList
            _carFuelList.value = carFuelList
        }

        activateButtonState()
    }

    /**
     * Same cache-first rule as setCarFuels: the passed years are stored only when no years are
     * cached.
     */
    fun setCarYears(carYearList: List<CarYear>) {
        if (carYears.isNotEmpty())
            _carYearList.value = carYears
        else {
            carYears = carYearList
            _carYearList.value = carYearList
        }

        activateButtonState()
    }

    fun selectCarYear(carYear: CarYear) {
        carYears = carYears.map { carYearItem -> carYearItem.copy(selected = carYearItem.yearId == carYear.yearId) }
        _chosenCarYear.value = carYears.firstOrNull { carYearItem -> carYearItem.selected }
        _carYearList.value = carYears

        activateButtonState()
    }

    /**
     * Called after every change to a choice. It disables the button as soon as any of the four
     * choices becomes null, for example after a brand change.
     */
    private fun activateButtonState() {
        val isButtonActive =
            _chosenCarBrand.value != null && _chosenCarModel.value != null && _chosenCarFuel.value != null && _chosenCarYear.value != null

        _continueButtonState.value = isButtonActive
    }

    /**
     * Re-saves the vehicle data already stored on the user, unchanged, replacing missing text
     * fields with "" and missing ids with -1. If there is no user, the coroutine returns without
     * emitting, and invokeOnCompletion still hides the progress indicator.
     */
    fun skipUserVehicleInfo() {
        showProgress(true)
        viewModelScope.launch {
            user ?: kotlin.run { return@launch }


            val vehicleData = user?.vehicleData
            _isVehicleInfoUpdated.emit(
                vehicleRepository.updateUserVehicleInfo(
                    user?.uid!!,
                    vehicleData?.manufacturer ?: "",
                    vehicleData?.model ?: "",
                    vehicleData?.fuel ?: "",
                    vehicleData?.year ?: "",
                    vehicleData?.manufacturerId ?: -1,
                    vehicleData?.modelId ?: -1,
                    vehicleData?.fuelId ?: -1,
                    vehicleData?.yearId ?: -1
                )
            )
        }.invokeOnCompletion { showProgress(false) }
    }

    /**
     * Saves the current choices using the same "" and -1 defaults for unset ones. The button state
     * means all four are normally set when this runs. The progress indicator is hidden on
     * completion whether or not a result was emitted.
     */
    fun updateUserVehicleInfo() {
        showProgress(true)
        viewModelScope.launch {
            user ?: kotlin.run { return@launch }

            _isVehicleInfoUpdated.emit(
                vehicleRepository.updateUserVehicleInfo(
                    user?.uid!!,
                    _chosenCarBrand.value?.manufacturerName ?: "",
                    _chosenCarModel.value?.modelName ?: "",
                    _chosenCarFuel.value?.fuelName ?: "",
                    _chosenCarYear.value?.year ?: "",
                    _chosenCarBrand.value?.manufacturerId ?: -1,
                    _chosenCarModel.value?.modelId ?: -1,
                    _chosenCarFuel.value?.fuelId ?: -1,
                    _chosenCarYear.value?.yearId ?: -1
                )
            )
        }.invokeOnCompletion { showProgress(false) }
    }

    /**
     * Parses only when the cache is empty. The JSON must be an object whose array under
     * Constants.MANUFACTURERS deserialises into CarBrand items. Later calls republish the cache
     * and ignore the argument.
     */
    fun getCarBrands(jsonString: String?) {
        if (carBrands.isNotEmpty())
            _carBrandList.value = carBrands
        else {
            val gson = Gson()
            val manufacturerJsonArray =
                gson.fromJson(jsonString, JsonObject::class.java).getAsJsonArray(Constants.MANUFACTURERS)
            val manufacturerType = object : TypeToken<List<CarBrand>>() {}.type
            carBrands = gson.fromJson(manufacturerJsonArray, manufacturerType)
            _carBrandList.value = carBrands
        }
    }

    /**
     * Does nothing until a brand is chosen. The first call parses every model under
     * Constants.MODELS into the cache, and each call publishes only those models whose
     * manufacturerId equals the chosen brand's.
     */
    fun getCarModels(jsonString: String?) {
        if (_chosenCarBrand.value != null) {
            if (carModels.isNotEmpty())
                _carModelList.value =
                    carModels.filter { carModelItem -> carModelItem.manufacturerId == _chosenCarBrand.value?.manufacturerId }
            else {
                val gson = Gson()
                val modelJsonArray =
                    gson.fromJson(jsonString, JsonObject::class.java).getAsJsonArray(Constants.MODELS)
                val modelType = object : TypeToken<List<CarModel>>() {}.type
                carModels = gson.fromJson(modelJsonArray, modelType)
                _carModelList.value =
                    carModels.filter { carModelItem -> carModelItem.manufacturerId == _chosenCarBrand.value?.manufacturerId }
            }
        }
    }

    /**
     * Empty text leaves the published list as it was. Otherwise the lowercased query is converted
     * from Cyrillic to Latin with the Macedonian alphabet and used as a prefix match on lowercased
     * brand names. Filtering the full cache keeps the selected flags intact.
     */
    fun filterCarBrands(newText: String) {
        if (newText.isNotEmpty()) {
            viewModelScope.launch {
                val latinCyrillicConverter = LatinCyrillicFactory.create(Alphabet.Macedonian)
                _carBrandList.emit(
                    carBrands.filter { carBrandItem ->
                        carBrandItem.manufacturerName?.lowercase(Locale.ROOT)?.startsWith(
                            latinCyrillicConverter.cyrillicToLatin(newText.lowercase(Locale.ROOT))
                        ) == true
                    }
                )
            }
        }
    }

    /**
     * Uses the same Cyrillic-to-Latin prefix match as filterCarBrands, but also restricts results
     * to the chosen brand. With no brand chosen, the comparison is against null.
     */
    fun filterCarModels(newText: String) {
        if (newText.isNotEmpty()) {
            viewModelScope.launch {
                val latinCyrillicConverter = LatinCyrillicFactory.create(Alphabet.Macedonian)
                _carModelList.emit(
                    carModels.filter { carModelItem ->
                        carModelItem.manufacturerId == _chosenCarBrand.value?.manufacturerId &&
                        carModelItem.modelName?.lowercase(Locale.ROOT)?.startsWith(
                            latinCyrillicConverter.cyrillicToLatin(newText.lowercase(Locale.ROOT))
                        ) == true
                    }
                )
            }
        }
    }

    /**
     * A plain prefix match with no alphabet conversion, so "20" matches both "2015" and "2020".
     */
    fun filterCarYears(newText: String) {
        if (newText.isNotEmpty()) {
            viewModelScope.launch {
                _carYearList.emit(
                    carYears.filter { carYearItem ->
                        carYearItem.year?.lowercase(Locale.ROOT)?.startsWith(
                            newText.lowercase(Locale.ROOT)
                        ) == true
                    }
                )
            }
        }
    }

    /**
     * Unlike selectCarBrand, this clears every cache, including brands and models. The next
     * getCarBrands and getCarModels calls therefore parse their JSON again.
     */
    fun resetSelectedVehicle() {
        _chosenCarBrand.value = null
        _carBrandList.value = listOf()
        carBrands = listOf()

        _chosenCarModel.value = null
        _carModelList.value = listOf()
        carModels = listOf()

        _chosenCarFuel.value = null
        _carFuelList.value = listOf()
        carFuels = listOf()

        _chosenCarYear.value = null
        _carYearList.value = listOf()
        carYears = listOf()

        activateButtonState()
    }

    /**
     * True only when the user exists and has a non-empty cityId.
     */
    fun userHasChosenCity() = !user?.cityId.isNullOrEmpty()


}
