package com.belviza.latintocyrillic

import java.text.Normalizer

/**
 * Letter tables are pairs: latin[i] is written for cyrillic[i]. Several Latin spellings may stand
 * for one Cyrillic letter (zh and ž for ж); the first one listed is the one cyrillicToLatin writes.
 * Latin to Cyrillic takes the longest spelling that matches, so "dzh" wins over "dz" and "d".
 * Tables are given in lower case; the case of the text is kept.
 */
class LatinCyrillicImpl(latin: List<String>, cyrillic: List<Char>) : LatinCyrillic {

    constructor(alphabet: Alphabet) : this(latinLetters(alphabet), cyrillicLetters(alphabet))

    private val toCyrillic = HashMap<String, Char>()
    private val toLatin = HashMap<Char, String>()
    private val longestLatin: Int

    init {
        require(latin.size == cyrillic.size) {
            "latin has ${latin.size} letters but cyrillic has ${cyrillic.size}"
        }
        latin.forEachIndexed { index, spelling ->
            require(spelling.isNotEmpty()) { "latin letter $index is empty" }
            val latinLetter = lowerCase(Normalizer.normalize(spelling, Normalizer.Form.NFC))
            val cyrillicLetter = cyrillic[index].lowercaseChar()
            if (!toCyrillic.containsKey(latinLetter)) toCyrillic[latinLetter] = cyrillicLetter
            if (!toLatin.containsKey(cyrillicLetter)) toLatin[cyrillicLetter] = latinLetter
        }
        longestLatin = toCyrillic.keys.maxOfOrNull { it.length } ?: 0
    }

    override fun latinToCyrillic(text: String): String {
        val source = Normalizer.normalize(text, Normalizer.Form.NFC)
        val lower = lowerCase(source)
        val result = StringBuilder(source.length)
        var index = 0
        while (index < source.length) {
            var matched = false
            var length = minOf(longestLatin, source.length - index)
            while (length > 0) {
                val letter = toCyrillic[lower.substring(index, index + length)]
                if (letter != null) {
                    result.append(if (source[index].isUpperCase()) letter.uppercaseChar() else letter)
                    index += length
                    matched = true
                    break
                }
                length--
            }
            if (!matched) {
                result.append(source[index])
                index++
            }
        }
        return result.toString()
    }

    override fun cyrillicToLatin(text: String): String {
        val result = StringBuilder(text.length)
        text.forEachIndexed { index, char ->
            val letter = toLatin[char.lowercaseChar()]
            when {
                letter == null -> result.append(char)
                !char.isUpperCase() -> result.append(letter)
                // A capital inside an all-capital word gives all capitals ("ЉУБ" -> "LJUB"),
                // otherwise only the first Latin letter is capital ("Љуб" -> "Ljub").
                text.getOrNull(index + 1)?.isUpperCase() == true -> result.append(letter.uppercase())
                else -> result.append(letter.first().uppercaseChar()).append(letter.substring(1))
            }
        }
        return result.toString()
    }

    companion object {

        // Macedonian Cyrillic with the Latin spellings in use. The first 31 (gj, zh, dz, kj, lj,
        // nj, ch, dž, sh) are what cyrillicToLatin writes; the rest (ǵ, ž, ḱ, č, š, dzh) are also
        // read by latinToCyrillic.
        private val MACEDONIAN_LATIN = listOf(
            "a", "b", "v", "g", "d", "gj", "e", "zh", "z", "dz", "i", "j", "k", "l", "lj", "m",
            "n", "nj", "o", "p", "r", "s", "t", "kj", "u", "f", "h", "c", "ch", "dž", "sh",
            "ǵ", "ž", "ḱ", "č", "š", "dzh"
        )

        private val MACEDONIAN_CYRILLIC = listOf(
            'а', 'б', 'в', 'г', 'д', 'ѓ', 'е', 'ж', 'з', 'ѕ', 'и', 'ј', 'к', 'л', 'љ', 'м',
            'н', 'њ', 'о', 'п', 'р', 'с', 'т', 'ќ', 'у', 'ф', 'х', 'ц', 'ч', 'џ', 'ш',
            'ѓ', 'ж', 'ќ', 'ч', 'ш', 'џ'
        )

        private fun latinLetters(alphabet: Alphabet): List<String> = when (alphabet) {
            Alphabet.Macedonian -> MACEDONIAN_LATIN
            else -> throw IllegalArgumentException("No letter table for $alphabet")
        }

        private fun cyrillicLetters(alphabet: Alphabet): List<Char> = when (alphabet) {
            Alphabet.Macedonian -> MACEDONIAN_CYRILLIC
            else -> throw IllegalArgumentException("No letter table for $alphabet")
        }

        // Lower-cases character by character, so indexes match the original text.
        private fun lowerCase(text: String): String =
            String(CharArray(text.length) { text[it].lowercaseChar() })
    }
}
