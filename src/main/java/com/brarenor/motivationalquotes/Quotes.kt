/*
 * Shows one category of quotes. Each subclass fixes a string-array resource id, and onCreate reads
 * that array into a full-screen ListView with the platform's single-line row layout. The
 * subclasses add nothing else, so each category is its own activity class that an intent can name.
 */
package com.brarenor.motivationalquotes

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

// A category screen: the quotes of one string-array as a plain list; the manifest gives its title.
open class QuotesActivity(private val quotes: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(quotes))
        setContentView(list)
    }
}

/**
 * F1 to F20 differ only in the array they pass. The tests expect home list position n to open
 * class F(n+1).
 */
class F1 : QuotesActivity(R.array.f1)
class F2 : QuotesActivity(R.array.f2)
class F3 : QuotesActivity(R.array.f3)
class F4 : QuotesActivity(R.array.f4)
class F5 : QuotesActivity(R.array.f5)
class F6 : QuotesActivity(R.array.f6)
class F7 : QuotesActivity(R.array.f7)
class F8 : QuotesActivity(R.array.f8)
class F9 : QuotesActivity(R.array.f9)
class F10 : QuotesActivity(R.array.f10)
class F11 : QuotesActivity(R.array.f11)
class F12 : QuotesActivity(R.array.f12)
class F13 : QuotesActivity(R.array.f13)
class F14 : QuotesActivity(R.array.f14)
class F15 : QuotesActivity(R.array.f15)
class F16 : QuotesActivity(R.array.f16)
class F17 : QuotesActivity(R.array.f17)
class F18 : QuotesActivity(R.array.f18)
class F19 : QuotesActivity(R.array.f19)
class F20 : QuotesActivity(R.array.f20)
