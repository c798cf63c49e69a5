/*
 * Builds LatinCyrillic converters, either from a named Alphabet or from caller-supplied Latin
 * strings paired with Cyrillic characters.
 */
package com.belviza.latintocyrillic

object LatinCyrillicFactory {
    
    fun create(alphabet: Alphabet): LatinCyrillic {
        return LatinCyrillicImpl(alphabet)
    }

    @Throws(Throwable::class)
    fun create(latin: List<String>, cyrillic: List<Char>): LatinCyrillic {
        return LatinCyrillicImpl(latin, cyrillic)
    }
}
