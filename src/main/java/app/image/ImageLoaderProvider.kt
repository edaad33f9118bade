package app.image

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaderProvider {
    /** The app's one image loader. */
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}
