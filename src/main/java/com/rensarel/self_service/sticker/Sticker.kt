package com.rensarel.self_service.sticker

/**
 * Class that defines a single sticker in a sticker pack
 *
 * Please see [StickerCatalog] to see all the stickers
 *
 * @param name the name of the sticker
 * @param imageUrl the url to the link to the sticker
 * @param keywords an array of keywords used to search for this sticker
 * @constructor creates a new [Sticker]
 */
class Sticker(
    private val name: String,
    private val imageUrl: String,
    private val keywords: Array<String>
) {
    fun getName(): String = name
    fun getImageUrl(): String = imageUrl
    /**
     * Returns the stored array itself. Changes made by a caller show in this sticker.
     */
    fun getKeywords() = keywords
}
