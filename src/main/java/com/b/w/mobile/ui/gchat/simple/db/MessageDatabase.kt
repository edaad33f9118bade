/*
 * Room database with a single MessageEntity table, whose messages are accessed through the
 * Room-generated MessageDao.
 */
package com.b.w.mobile.ui.gchat.simple.db

import entity.MessageEntity
import androidx.annotation.NonNull
import androidx.room.Database
import androidx.room.RoomDatabase
import chat.storage.MessageDao

/**
 * With exportSchema false, Room writes no schema file for version 1.
 */
@Database(
    entities = [MessageEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MessageDatabase : RoomDatabase() {
    @NonNull
    abstract fun messageDao(): MessageDao
}
