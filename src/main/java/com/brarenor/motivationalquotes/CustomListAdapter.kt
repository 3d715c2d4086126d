/*
 * Binds each Card to a row of the given layout. It reuses a recycled row when the list offers one,
 * otherwise inflates a new one, then fills its image and title views.
 */
package com.brarenor.motivationalquotes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

class CustomListAdapter(context: Context, private val resource: Int, cards: List<Card>) :
    ArrayAdapter<Card>(context, resource, cards) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val card = getItem(position)!!
        view.findViewById<ImageView>(R.id.image).setImageResource(card.image.removePrefix("drawable://").toInt())
        view.findViewById<TextView>(R.id.title).text = card.title
        return view
    }
}
