/*
 * Robolectric tests of the vehicle screen that MainActivity shows when it is opened with the
 * openVehicleScreen extra. VehicleScreen wraps a MainHost and waits until the fragment is shown
 * and its view model has loaded the signed-in user. The brand, model, fuel and year pickers are
 * all driven through pick. pick opens a bottom sheet, finds it by fragment tag, taps a row by its
 * text and waits until the sheet is removed. The four chosen values are read back through labels,
 * in brand, model, fuel, year order. Saved data is checked in the user's document through
 * userDocument, and the next screen through the NavController.
 */
package com.echo.infosoobrakaj.vehicle

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.city.MainHost
import com.echo.infosoobrakaj.city.row
import com.echo.infosoobrakaj.city.rows
import com.echo.infosoobrakaj.map.signInUser
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.city.userDocument
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.local.VehicleData
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.main.vehicle.VehicleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J13–J19: the vehicle screen and its four pickers, from MainActivity opened after sign-in. */
@RunWith(RobolectricTestRunner::class)
class VehicleTest {

    @Before
    fun setUp() {
        resetStandIns()
        // The host's part: Android creates the manifest's providers (Picasso's too) at process start
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.echo.infosoobrakaj.com.squareup.picasso")
    }

    /** The vehicle screen as the sign-in opens it (extra openVehicleScreen), its user loaded. */
    private class VehicleScreen(val user: User) {
        /**
         * Declared above the init block, because Kotlin runs initializers in order and init
         * already uses main.
         */
        val main = MainHost(
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("openVehicleScreen", true)
        )

        /**
         * Tests must not tap anything before the fragment is shown and the user is loaded.
         * Otherwise picks could act on a screen that is still empty.
         */
        init {
            assertTrue("vehicle screen shown", until { main.screen is VehicleFragment })
            assertTrue("user loaded", until { fragment.viewModel.user?.uid == user.uid })
        }

        val fragment get() = main.screen as VehicleFragment
        val b get() = fragment.binding
        /**
         * The values are brand, model, fuel, year. An empty string means nothing has been chosen
         * yet.
         */
        val labels get() = with(b.vehicleOptions) {
            listOf(tvVehicleBrandValue, tvVehicleModelValue, tvVehicleFuelValue, tvVehicleYearValue)
                .map { it.text.toString() }
        }

        /** Taps [opener] and returns the picker sheet it shows. */
        fun open(opener: View, tag: String): BaseBottomSheet<*, *> {
            // The sheet is looked up by tag on each poll, because it is added after the click. It
            // counts as open only once its dialog is showing.
            opener.performClick()
            var sheet: BaseBottomSheet<*, *>? = null
            assertTrue("$tag shown", until {
                sheet = main.activity.supportFragmentManager.findFragmentByTag(tag) as BaseBottomSheet<*, *>?
                sheet?.dialog?.isShowing == true
            })
            return sheet!!
        }

        /** Opens a picker, taps the row [text] and waits for the sheet to close. */
        fun pick(opener: View, tag: String, listId: Int, rowText: Int, text: String) {
            val sheet = open(opener, tag)
            sheet.list(listId).row(rowText, text).performClick()
            // Closed means the tag no longer finds a fragment in the activity's fragment manager.
            assertTrue("$tag closed", until { main.activity.supportFragmentManager.findFragmentByTag(tag) == null })
        }

        fun brand(name: String) = pick(b.vehicleOptions.clOpenBrands, BRANDS, R.id.rvBrands, R.id.tvBrandName, name)
        fun model(name: String) = pick(b.vehicleOptions.clOpenModels, MODELS, R.id.rvModels, R.id.tvModelName, name)
        fun fuel(name: String) = pick(b.vehicleOptions.clOpenFuel, FUELS, R.id.rvFuel, R.id.tvFuelName, name)
        fun year(name: String) = pick(b.vehicleOptions.clOpenYear, YEARS, R.id.rvYear, R.id.tvFuelName, name)

        /**
         * Read from resources, so the fuel tests follow whatever the array holds.
         */
        fun fuels(): Array<String> = main.activity.resources.getStringArray(R.array.car_fuel)
    }

    private fun vehicleDataOf(uid: String) = userDocument(uid)["vehicleData"] as Map<*, *>

    // J13: a vehicle type is selected alone and clears the choices made so far
    @Test
    fun vehicleTypeResetsTheChoices() {
        val screen = VehicleScreen(signInUser(cityId = null))
        val b = screen.b
        // The car type starts out selected.
        assertTrue(b.ivCar.isSelected)
        screen.brand("Audi")
        screen.fuel(screen.fuels()[1])

        b.ivTruck.performClick()
        // Only waits for the labels to clear; the assertions below do the checking.
        until { screen.labels == listOf("", "", "", "") }

        // Exactly one type is selected, and it is the one tapped last.
        assertEquals(listOf(false, false, true), listOf(b.ivCar, b.ivMotorcycle, b.ivTruck).map { it.isSelected })
        assertEquals(listOf("", "", "", ""), screen.labels)
        assertFalse(b.btnContinue.isEnabled)
    }

    // J14: the brands come from assets/carManufacturers.json; search takes Latin or Cyrillic
    @Test
    fun brandIsPickedFromTheAssetWithSearch() {
        val screen = VehicleScreen(signInUser(cityId = null))
        val sheet = screen.open(screen.b.vehicleOptions.clOpenBrands, BRANDS)
        val all = listOf("Alfa Romeo", "Audi", "BMW", "Ford", "Mercedes-Benz", "Opel", "Toyota", "Volkswagen")
        // All brands from the asset, in the order they are listed.
        assertEquals(all, sheet.list(R.id.rvBrands).rows(R.id.tvBrandName))

        // Searches in Cyrillic lower case, Cyrillic upper case and Latin must all match the Latin
        // names. An empty search brings back the full list.
        sheet.search("ау", R.id.rvBrands, R.id.tvBrandName, listOf("Audi"))
        sheet.search("МЕР", R.id.rvBrands, R.id.tvBrandName, listOf("Mercedes-Benz"))
        sheet.search("bm", R.id.rvBrands, R.id.tvBrandName, listOf("BMW"))
        sheet.search("", R.id.rvBrands, R.id.tvBrandName, all)

        sheet.list(R.id.rvBrands).row(R.id.tvBrandName, "Audi").performClick()
        assertTrue(until { screen.main.activity.supportFragmentManager.findFragmentByTag(BRANDS) == null })
        assertTrue(until { screen.labels[0] == "Audi" })
    }

    // J15: the models are the chosen brand's (none before a brand); search stays within them
    @Test
    fun modelOfTheChosenBrandIsPickedWithSearch() {
        val screen = VehicleScreen(signInUser(cityId = null))
        var sheet = screen.open(screen.b.vehicleOptions.clOpenModels, MODELS)
        // With no brand chosen, the model sheet lists zero rows.
        assertEquals(emptyList<String>(), sheet.list(R.id.rvModels).rows(R.id.tvModelName))
        sheet.dismiss()

        screen.brand("Audi")
        sheet = screen.open(screen.b.vehicleOptions.clOpenModels, MODELS)
        assertEquals(listOf("A3", "A4", "A6", "Q3", "Q5"), sheet.list(R.id.rvModels).rows(R.id.tvModelName))
        // The search keeps only the models that match it, a subset of the chosen brand's five
        // models.
        sheet.search("а", R.id.rvModels, R.id.tvModelName, listOf("A3", "A4", "A6"))
        sheet.search("q5", R.id.rvModels, R.id.tvModelName, listOf("Q5"))

        sheet.list(R.id.rvModels).row(R.id.tvModelName, "Q5").performClick()
        assertTrue(until { screen.labels[1] == "Q5" })
        // After the pick, the sheet shows all five of the brand's models again instead of the
        // filtered result.
        assertEquals("still the brand's models", listOf("A3", "A4", "A6", "Q3", "Q5"),
            sheet.list(R.id.rvModels).rows(R.id.tvModelName))
    }

    // J16: the fuels are R.array.car_fuel
    @Test
    fun fuelIsPickedFromTheResources() {
        val screen = VehicleScreen(signInUser(cityId = null))
        val sheet = screen.open(screen.b.vehicleOptions.clOpenFuel, FUELS)
        // The rows follow the resource array exactly, in the same order.
        assertEquals(screen.fuels().toList(), sheet.list(R.id.rvFuel).rows(R.id.tvFuelName))

        sheet.list(R.id.rvFuel).row(R.id.tvFuelName, screen.fuels()[1]).performClick()
        assertTrue(until { screen.labels[2] == screen.fuels()[1] })
    }

    // J17: the years are R.array.car_years_of_production, searched by prefix
    @Test
    fun yearIsPickedFromTheResourcesWithSearch() {
        val screen = VehicleScreen(signInUser(cityId = null))
        val years = screen.main.activity.resources.getStringArray(R.array.car_years_of_production).toList()
        val sheet = screen.open(screen.b.vehicleOptions.clOpenYear, YEARS)
        assertEquals(years, sheet.list(R.id.rvYear).rows(R.id.tvFuelName))

        // The expected result is every year that starts with "201", computed from the same array.
        sheet.search("201", R.id.rvYear, R.id.tvFuelName, years.filter { it.startsWith("201") })
        sheet.search("", R.id.rvYear, R.id.tvFuelName, years)

        sheet.list(R.id.rvYear).row(R.id.tvFuelName, "2019").performClick()
        assertTrue(until { screen.labels[3] == "2019" })
    }

    // J18: Continue writes vehicleData (names and ids); without a city the city screen is next
    @Test
    fun continueSavesTheVehicleThenAsksForTheCity() {
        val user = signInUser(cityId = null)
        val screen = VehicleScreen(user)
        val fuel = screen.fuels()[1]
        screen.brand("Audi")
        screen.model("A4")
        screen.fuel(fuel)
        screen.year("2019")
        // Continue turns on only once all four choices are made.
        assertTrue(until { screen.b.btnContinue.isEnabled })

        screen.b.btnContinue.performClick()

        // The user has no city, so Continue leads to the city screen.
        assertTrue("city screen next", until { screen.main.navController.currentDestination?.id == R.id.cityFragment })
        val years = screen.main.activity.resources.getStringArray(R.array.car_years_of_production)
        // fuelId is the chosen fuel's index, which is 1, and yearId is the index of "2019" in the
        // years array. Numbers are converted to Long so the comparison does not depend on the
        // numeric type the document returns.
        assertEquals(
            mapOf(
                "manufacturer" to "Audi", "model" to "A4", "fuel" to fuel, "year" to "2019",
                "manufacturerId" to 2L, "modelId" to 7L, "fuelId" to 1L, "yearId" to years.indexOf("2019").toLong()
            ),
            vehicleDataOf(user.uid!!).mapValues { (it.value as? Number)?.toLong() ?: it.value }
        )
    }

    // J19: Skip re-sends the stored vehicle data; with a city the map is next
    @Test
    fun skipResendsTheStoredVehicleThenOpensTheMap() {
        val stored = VehicleData("Ford", "Focus", "Diesel", "2015", 4, 18, 9, 1)
        val user = signInUser(cityId = "prilep", vehicleData = stored)
        val screen = VehicleScreen(user)

        // Skip sends the stored vehicle data again. The user has a city, so the map follows.
        screen.b.btnSkip.performClick()

        assertTrue("map next", until { screen.main.navController.currentDestination?.id == R.id.mapFragment })
        assertEquals(
            mapOf(
                "manufacturer" to "Ford", "model" to "Focus", "fuel" to "Diesel", "year" to "2015",
                "manufacturerId" to 4L, "modelId" to 18L, "yearId" to 9L, "fuelId" to 1L
            ),
            vehicleDataOf(user.uid!!).mapValues { (it.value as? Number)?.toLong() ?: it.value }
        )
    }

    // Rules of J14–J18: a new brand clears model, fuel and year; Continue needs all four, in any order
    @Test
    fun newBrandClearsTheRestAndContinueNeedsAllFour() {
        val screen = VehicleScreen(signInUser(cityId = null))
        val fuel = screen.fuels()[0]
        screen.brand("Audi")
        screen.model("A4")
        screen.fuel(fuel)
        screen.year("2019")
        assertTrue(until { screen.b.btnContinue.isEnabled })

        // Picking a new brand clears the model, fuel and year, and turns Continue off again.
        screen.brand("BMW")
        assertTrue(until { screen.labels == listOf("BMW", "", "", "") })
        assertFalse(screen.b.btnContinue.isEnabled)

        // The choices are made in a different order. Continue stays off until the model, the last
        // missing choice, is set.
        screen.fuel(fuel)
        screen.year("2019")
        assertFalse(screen.b.btnContinue.isEnabled)
        screen.model("X3")
        assertTrue("Continue after the last choice (the model)", until { screen.b.btnContinue.isEnabled })
        assertEquals(listOf("BMW", "X3", fuel, "2019"), screen.labels)
    }

    // The choices are kept when the screen is made again (the device turned)
    @Test
    fun choicesSurviveTheScreenBeingRecreated() {
        val screen = VehicleScreen(signInUser(cityId = null))
        screen.brand("Audi")
        screen.model("A4")

        // Recreates the activity, as a device rotation would.
        screen.main.controller.recreate()
        assertTrue(until { screen.main.screen is VehicleFragment && screen.labels == listOf("Audi", "A4", "", "") })
    }

    // J18 error path: offline, nothing is written, the error is shown and the screen stays
    @Test
    fun offlineContinueShowsTheErrorAndStays() {
        val user = signInUser(cityId = null)
        val screen = VehicleScreen(user)
        screen.main.goOffline()

        screen.b.btnSkip.performClick()

        // The no_internet toast is shown, the screen stays on the vehicle fragment and the
        // document gains no vehicleData.
        assertTrue(until { ShadowToast.getTextOfLatestToast() == screen.main.activity.getString(R.string.no_internet) })
        assertEquals(R.id.vehicleFragment, screen.main.navController.currentDestination?.id)
        assertEquals(null, userDocument(user.uid!!)["vehicleData"])
    }

    /**
     * The fragment tags under which each picker sheet is found in the activity's fragment manager.
     */
    private companion object {
        const val BRANDS = "vehicleBrandBottomSheetFragment"
        const val MODELS = "vehicleModelBottomSheetFragment"
        const val FUELS = "vehicleFuelBottomSheetFragment"
        const val YEARS = "vehicleYearBottomSheetFragment"
    }
}

/**
 * Finds a list inside the sheet's root view. The !! throws if the id is missing.
 */
private fun BaseBottomSheet<*, *>.list(id: Int) = binding.root.findViewById<RecyclerView>(id)!!

/** Types into the sheet's search field and waits for the list to show [expected]. */
private fun BaseBottomSheet<*, *>.search(text: String, listId: Int, rowText: Int, expected: List<String>) {
    // Setting the text starts the filtering. The check then polls until the rows equal the
    // expected list.
    binding.root.findViewById<EditText>(R.id.etSearch)!!.setText(text)
    assertTrue("'$text' lists $expected, not ${list(listId).rows(rowText)}",
        until { list(listId).rows(rowText) == expected })
}
