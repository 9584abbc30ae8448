package com.melvalia.fake.call.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.melvalia.fake.call.R
import unnamed.AppInitializer
import unnamed.LanguageUtils

/**
 * A screen of one list under the top bar: the subclass fills it with show, and a tap on an entry
 * goes to onPick and closes the screen.
 */
abstract class ListScreenActivity(private val titleRes: Int) : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AppInitializer.setLocale(this, LanguageUtils.getLanguage(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.tv_title).setText(titleRes)
    }

    protected fun show(items: Array<String>) {
        val list = findViewById<ListView>(R.id.list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)
        list.setOnItemClickListener { _, _, position, _ ->
            onPick(position)
            finish()
        }
    }

    protected abstract fun onPick(position: Int)

    fun onClickBack(v: View) {
        finish()
    }
}
