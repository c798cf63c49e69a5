/*
 * Lists the cities and maps each one to a localized name by position. A constant's ordinal indexes
 * the macedonian_cities string array, so that array must keep the same order as these constants.
 */
package com.echo.infosoobrakaj.ui.main.city

import android.content.Context
import com.echo.infosoobrakaj.R

enum class CityEnum {
    DEMIR_KAPIJA,
    PRILEP,
    BEROVO,
    TETOVO,
    KRIVA_PALANKA,
    RADOVIŠ,
    KRUŠEVO,
    VALANDOVO,
    VELES,
    DEBAR,
    KUMANOVO,
    GEVGELIJA,
    PROBIŠTIP,
    DELČEVO,
    NEGOTINO,
    KRATOVO,
    KOČANI,
    OHRID,
    MAKEDONSKA_KAMENICA,
    PEHČEVO,
    RESEN,
    BOGDANCI,
    KAVADARCI,
    GOSTIVAR,
    BITOLA,
    DOJRAN,
    MAKEDONSKI_BROD,
    SKOPJE,
    STRUGA,
    STRUMICA,
    ŠTIP,
    VINICA,
    SVETI_NIKOLE,
    KIČEVO;

    companion object {
        fun getCityName(name: Int): CityEnum {
            // Looks up a constant by ordinal; with 34 constants, any index outside 0..33 throws.
            return values()[name]
        }

        /**
         * Returns the localized name of the city whose enum constant is named [value]
         */
        fun getLocalizeStringName(c: Context, value: String): String {
            // valueOf throws IllegalArgumentException when value is not exactly a constant name.
            val macedonianCity = valueOf(value)
            return macedonianCity.getLocalizeString(c)
        }
    }

    fun getLocalizeString(c: Context): String {
        val localArray = c.resources.getStringArray(R.array.macedonian_cities)
        // Fails if the array holds fewer entries than this ordinal needs.
        return localArray[ordinal]
    }
}
