/*
 * Enumerates the alphabets that the factory's Alphabet-based create overload accepts.
 */
package com.belviza.latintocyrillic

enum class Alphabet {
    BelarusianIso9,
    BulgarianIso9,
    Macedonian,
    MacedonianIso9,
    RussianIso9,
    Serbian,
    UkrainianIso9
}
