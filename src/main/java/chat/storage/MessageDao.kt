/*
 * Declares synchronous Room queries on the group_message table, keyed by _id.
 */
package chat.storage

import entity.MessageEntity
import androidx.room.Dao
import androidx.room.Query

@Dao
interface MessageDao {

    @Query("UPDATE group_message SET type=6 WHERE _id=:id")
    fun setMessageType(id: Int)

    /**
     * Returns an empty list when no row has this _id.
     */
    @Query("SELECT * FROM group_message WHERE _id=:id")
    fun getMessage(id: Int): List<MessageEntity>

    /**
     * The bound is inclusive, so the row with this id is included.
     */
    @Query("SELECT * FROM group_message WHERE _id<=:id")
    fun getMessagesUpTo(id: Int): List<MessageEntity>
}
