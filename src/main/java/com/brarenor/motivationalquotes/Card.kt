package com.brarenor.motivationalquotes

// One row of the home list: an image uri of the form "drawable://<id>" and a title.
class Card(val image: String, val title: String)
