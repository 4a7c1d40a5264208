package com.norvator.mint.stickers

/** A sticker to index: its name, image URL and search keywords. */
class Sticker(val name: String, val imageUrl: String, val keywords: Array<String>)
