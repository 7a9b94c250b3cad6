/*
 * Holds a fixed, in-memory list of stickers, each with a display name, an image URL and search
 * keywords, and hands them out for indexing. Every entry's keywords start with the shared TAGS,
 * followed by its own words, and every image URL ends with the shared media query suffix. LISTIG
 * is built once and is both the first array element and the value getListig returns, so both paths
 * yield the same instance. The arrays are returned as they are, so a caller that writes to them
 * changes what later callers see.
 */
package com.rensarel.self_service.sticker

/**
 * Catalog containing all of the stickers in the sticker pack
 */
object StickerCatalog {

    /**
     * Query suffix added to every sticker image URL through string templates, so changing it
     * changes all fifteen links at once.
     */
    private const val ALT_MEDIA_QUERY: String = "?alt=media"

    /**
     * Keywords shared by every sticker. The + on arrays builds a new array, so each sticker gets
     * TAGS followed by its own words; LISTIG, for example, ends up with six keywords: the four
     * tags and then its two.
     */
    private val TAGS = arrayOf("CUSTOMER", "CUSTOMER Mobil", "Sm\u00e5 Priser", "Sm\u00e5moji")

    /**
     * Kept as its own field because StickerInstaller uses it for the pack's name-based URL and
     * cover image, as well as listing it among the stickers.
     */
    private val LISTIG: Sticker = Sticker(
        name = "Listig",
        imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Flistig.jpg$ALT_MEDIA_QUERY",
        keywords = TAGS + arrayOf("Listig", "uhm")
    )

    /**
     * Order matters: StickerInstaller builds each sticker's URL from its position in this array.
     * Index 0 is LISTIG, and reordering or inserting entries changes the URLs of existing
     * stickers.
     */
    private val STICKERS: Array<Sticker> = arrayOf(
        LISTIG,
        Sticker(
            name = "Av",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fav.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Av")
        ),
        Sticker(
            name = "Chokeret",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fchokeret.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Chokeret", "chok", "r\u00e5b")
        ),
        Sticker(
            name = "Forundret",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fforundret.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Forundret", "crazy")
        ),
        Sticker(
            name = "Hejsa",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fhejsa.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Hejsa", "yo")
        ),
        Sticker(
            name = "Eftert\u00e6nksom",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fhmm.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Hmm", "eftert\u00e6nksom")
        ),
        Sticker(
            name = "Livsnyder",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Flivsnyder.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Livsnyder", "ahh")
        ),
        Sticker(
            name = "Mod vinduet",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fmod_vinduet.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Mod vinduet", "flad", "se mig")
        ),
        Sticker(
            name = "Mundlam",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fmundlam.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Mundlam", "what", "no words")
        ),
        Sticker(
            name = "savle",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fsavle.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("savle", "l\u00e6kkert", "hungry", "sulten", "mere")
        ),
        Sticker(
            name = "skeptisk",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fsay_what.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Say what", "skeptisk", "hmm")
        ),
        Sticker(
            name = "Stille",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fstille.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Stille", "no words", "siger ikke noget")
        ),
        Sticker(
            name = "Sur",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fsur.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Sur", "angry", "what")
        ),
        Sticker(
            name = "S\u00f8vnig",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Fsovnig.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("S\u00f8vnig", "tr\u00e6t", "pyjamas")
        ),
        Sticker(
            name = "sej",
            imageUrl = "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/stickers_jpg%2Ftough.jpg$ALT_MEDIA_QUERY",
            keywords = TAGS + arrayOf("Tough", "sej", "street", "bling")
        )
    )

    /**
     * Returns the same instance that sits at index 0 of getStickers().
     */
    fun getListig(): Sticker = LISTIG

    /**
     * Get's all of the stickers in the sticker pack
     *
     * @return The array of stickers
     */
    fun getStickers(): Array<Sticker> = STICKERS
}
