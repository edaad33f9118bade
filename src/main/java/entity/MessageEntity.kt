package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One chat message, a row of the prepackaged table `group_message`. */
@Entity(tableName = "group_message")
data class MessageEntity(
    @PrimaryKey @ColumnInfo(name = "_id") val id: Int,
    val type: Int,
    val content: String
)
