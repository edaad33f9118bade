/*
 * Builds the "group_message" Room database once, on the first getDao call, and returns its
 * MessageDao. The object is also the database's seed source. When no database file exists yet,
 * Room copies the asset bytes that call returns.
 */
package chat.storage

import androidx.room.Room
import base.AppHolder
import com.b.w.mobile.ui.gchat.simple.db.MessageDatabase
import util.AssetLoader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object ChatDbAssetProvider : Callable<InputStream> {

    private val daoLazy: Lazy<MessageDao> = lazy {
        Room.databaseBuilder(AppHolder.getInstance().getAppContext(),
                MessageDatabase::class.java, "group_message")
                .createFromInputStream(ChatDbAssetProvider)
                .build()
                .messageDao()
    }

    /**
     * The DAO methods are not suspend functions, and Room rejects main-thread queries by default,
     * so callers need a background thread.
     */
    fun getDao(): MessageDao = daoLazy.value

    // Supplies the prepackaged database content that Room copies on first open.
    override fun call(): InputStream {
        val dbBytes = AssetLoader.loadBytes(AppHolder.getInstance().getAppContext(), "simple_chat.db")
        return ByteArrayInputStream(dbBytes)
    }
}
