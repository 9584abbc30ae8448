/*
 * Fills the shared list screen with the preset caller names and saves the tapped one as the caller
 * name.
 */
package com.melvalia.fake.call.activity

import android.os.Bundle
import com.melvalia.fake.call.R
import unnamed.SpUtil

/**
 * Lists the preset callers; the one tapped becomes the caller's name.
 */
class CharacterActivity : ListScreenActivity(R.string.choose_character) {
    /**
     * Kept so onPick reads the same array that was shown, by position.
     */
    private var characters: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        characters = resources.getStringArray(R.array.characters)
        show(characters)
    }

    override fun onPick(position: Int) {
        SpUtil.setName(this, characters[position])
    }
}
