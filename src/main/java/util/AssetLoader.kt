package util

import android.content.Context

object AssetLoader {
    /** The whole content of the asset [name]. */
    fun loadBytes(context: Context, name: String): ByteArray =
        context.assets.open(name).use { it.readBytes() }
}
