package com.belviza.latintocyrillic

/**
 * Transliterates text between the Latin and the Cyrillic script of one alphabet. Characters the
 * alphabet does not know (digits, spaces, punctuation) are copied unchanged.
 */
interface LatinCyrillic {

    fun latinToCyrillic(text: String): String

    fun cyrillicToLatin(text: String): String
}
