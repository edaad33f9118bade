package chat.storage

import entity.MessageEntity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAO reads and updates the prepackaged simple_chat.db. */
@RunWith(RobolectricTestRunner::class)
class ChatDbAssetProviderTest {

    // One method: the database lives as long as the process, and Room refuses the main thread.
    @Test
    fun daoReadsTheAssetRowsAndMarksOneMessage() {
        Executors.newSingleThreadExecutor().submit {
            val dao = ChatDbAssetProvider.getDao()
            assertEquals(listOf(MessageEntity(3, 1, "早上八点，地铁站门口集合。")), dao.getMessage(3))
            assertEquals(emptyList<MessageEntity>(), dao.getMessage(99))
            assertEquals(listOf(1, 2, 3), dao.getMessagesUpTo(3).map { it.id }.sorted())

            val before = dao.getMessagesUpTo(5).sortedBy { it.id }
            dao.setMessageType(2)
            val expected = before.map { if (it.id == 2) it.copy(type = 6) else it }
            assertEquals(expected, dao.getMessagesUpTo(5).sortedBy { it.id })
        }.get()
    }
}
