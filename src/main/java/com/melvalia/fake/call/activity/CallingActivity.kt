package com.melvalia.fake.call.activity

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvalia.fake.call.R
import unnamed.AppInitializer
import unnamed.LanguageUtils
import unnamed.SpUtil

/**
 * The incoming-call screen: the caller from SpUtil, ringing until answered; answering plays the
 * voice, when one is set, and hanging up ends the call.
 */
class CallingActivity : Activity() {
    private var player: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AppInitializer.setLocale(this, LanguageUtils.getLanguage(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calling)
        findViewById<ImageView>(R.id.img_pic).setImageBitmap(SpUtil.getPic(this))
        findViewById<TextView>(R.id.tv_name).text = SpUtil.getName(this)
        findViewById<TextView>(R.id.tv_num).text = SpUtil.getNum(this)
        play(SpUtil.getRing(this), true)
    }

    fun onClickAnswer(v: View) {
        v.visibility = View.GONE
        val voice = SpUtil.getAudio(this)
        if (TextUtils.isEmpty(voice.toString())) {
            stop()
        } else {
            play(voice, false)
        }
    }

    fun onClickHangUp(v: View) {
        stop()
        finish()
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    /**
     * A sound that can't be played is logged, and the call goes on without it.
     */
    private fun play(uri: Uri, looping: Boolean) {
        stop()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(this, uri)
            mediaPlayer.isLooping = looping
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            Log.e("CallingActivity", "can't play $uri", e)
        }
    }

    private fun stop() {
        player?.release()
        player = null
    }
}
