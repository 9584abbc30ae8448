/*
 * Fills the shared list screen from the media store and stores the tapped entry's content URI
 * through SpUtil. Both lists are built in onCreate before show, so a tapped position indexes the
 * same row in each.
 */
package com.melvalia.fake.call.activity

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import com.melvalia.fake.call.R
import unnamed.SpUtil

/**
 * Lists the audio files on the device; the one tapped becomes the ring (type 2) or the voice
 * (type 3).
 */
class AudioActivity : ListScreenActivity(R.string.choose_audio) {
    /**
     * Index i holds the content URI of the title at index i in the list.
     */
    private val uris = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titles = ArrayList<String>()
        val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(
            audio,
            arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE),
            null, null, MediaStore.Audio.Media.TITLE
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(audio, cursor.getLong(0)).toString())
                titles.add(cursor.getString(1))
            }
        }
        show(titles.toTypedArray())
    }

    override fun onPick(position: Int) {
        // A missing or other type stores nothing, though the screen still closes after onPick.
        when (intent.getIntExtra(EXTRA_TYPE, 0)) {
            2 -> SpUtil.setRing(this, uris[position])
            3 -> SpUtil.setAudio(this, uris[position])
        }
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, AudioActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
