package com.rensarel.self_service.sticker

import android.content.Context
import android.widget.Toast
import com.rensarel.self_service.prefs.PrefsStore
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Indexables
import com.google.firebase.appindexing.builders.StickerBuilder
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * Encapsulates operations to install stickers
 *
 * @param context used to locate the app's files directory and to show messages
 * @param appPreferences used to record that the stickers have been installed
 * @constructor creates a new StickerInstaller
 */
class StickerInstaller(
    val context: Context,
    val appPreferences: PrefsStore
) {

    /**
     * The pack name "Små Priser" is the same literal here, in buildStickerPack and in
     * buildStickerIndexables; keep all three equal.
     */
    private fun buildIndexables(context: Context): MutableList<Indexable> {
        return buildStickerIndexables(context).asSequence().map { sticker ->
            // Attach the sticker to the sticker pack and build it.
            sticker.setIsPartOf(Indexables.stickerPackBuilder().setName("Sm\u00e5 Priser")).build()
        }.toMutableList()
    }

    private fun buildStickerPack(context: Context): Indexable {
        // Ensure the stickers directory exists.
        val stickersDir = File(context.filesDir, "stickers")

        // Ensure stickers directory exists.
        if (!stickersDir.exists()) {
            // The lambda throws IOException itself. A failed mkdirs therefore reaches the catch in
            // installStickers rather than surfacing as IllegalStateException.
            check(stickersDir.mkdirs()) { throw IOException("Stickers directory does not exist") }
        }

        return Indexables.stickerPackBuilder()
            .setName("Sm\u00e5 Priser")
            .setUrl(String.format("sticker://shop.example/pack/%s", StickerCatalog.getListig().getName()))
            .setImage(StickerCatalog.getListig().getImageUrl())
            .setHasSticker(*(buildStickerIndexables(context).toTypedArray()))
            .setDescription("content description")
            .build()
    }


    private fun buildStickerIndexables(context: Context): List<StickerBuilder> {

        // Ensure the stickers directory exists.
        val stickersDir = File(context.filesDir, "stickers")
        // Ensure stickers directory exists.
        if (!stickersDir.exists()) {
            // The lambda throws IOException itself. A failed mkdirs therefore reaches the catch in
            // installStickers rather than surfacing as IllegalStateException.
            check(stickersDir.mkdirs()) { throw IOException("Stickers directory does not exist") }
        }

        // One sticker builder per catalog entry, addressed by its index
        return StickerCatalog.getStickers().asSequence().mapIndexed { index, sticker ->

            Indexables.stickerBuilder()
                .setName(sticker.getName())
                .setUrl(String.format("sticker://shop.example/%s", index))
                .setImage(sticker.getImageUrl())
                .setDescription("content description")
                .apply {
                    // Mark the sticker as part of the sticker pack.
                    setIsPartOf(
                        Indexables.stickerPackBuilder().setName("Sm\u00e5 Priser")
                    )
                    setKeywords(*sticker.getKeywords())
                }
        }.toMutableList()
    }

    /**
     * Installs stickers to the device by building stickers and pushing them to firebase indexing
     */
    fun installStickers() {
        // Only directory-creation failures are caught here. Index update failures arrive later
        // through the failure listener.
        try {
            // Build the indexables for every sticker
            val stickers: MutableList<Indexable> = buildIndexables(context)

            // Build the sticker pack and add it to the indexables
            val stickerPack: Indexable = buildStickerPack(context)
            // The pack goes last, so update receives the 15 stickers followed by the pack.
            stickers.add(stickerPack)

            // Push the stickers into the index
            FirebaseAppIndex.getInstance().update(*stickers.toTypedArray())
                .addOnSuccessListener {
                    Timber.i("Successfully added stickers")
                    // Recorded only on success, so a failed update leaves the stored marker
                    // unchanged.
                    appPreferences.setStickersVersionCode()
                }.addOnFailureListener { exception ->
                    Timber.d(exception, "Failed to install stickers")
                    Toast.makeText(context, "Failed to install stickers", Toast.LENGTH_SHORT).show()
                }
        } catch (exception: IOException) {
            Timber.d(exception, "Unable to set stickers")
            Toast.makeText(context, "Failed to install stickers", Toast.LENGTH_SHORT).show()
        }
    }
}
