/*
 * Shows the installed version name under a localized title, with a back action that closes the
 * screen.
 */
package com.melvalia.fake.call.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melvalia.fake.call.R
import unnamed.AppInitializer
import unnamed.LanguageUtils

/**
 * Shows the app's version name.
 */
class AppVersionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved language is applied before super.onCreate and setContentView, so the layout
        // and title strings load in it.
        AppInitializer.setLocale(this, LanguageUtils.getLanguage(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version)
        findViewById<TextView>(R.id.tv_title).setText(R.string.version)
        findViewById<TextView>(R.id.tv_version).text =
            packageManager.getPackageInfo(packageName, 0).versionName
    }

    fun onClickBack(v: View) {
        finish()
    }
}
