-- The prepackaged chat database (src/main/assets/simple_chat.db), version 1 of MessageDatabase.
-- Rebuild: rm -f src/main/assets/simple_chat.db && sqlite3 src/main/assets/simple_chat.db < tools/db/simple_chat.sql
-- The CREATE TABLE is Room's own (MessageDatabase_Impl.createAllTables); room_master_table is left to Room.
PRAGMA user_version = 1;
CREATE TABLE IF NOT EXISTS `group_message` (`_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`_id`));
INSERT INTO group_message (_id, type, content) VALUES
  (1, 1, '大家好，周末一起去爬山吗？'),
  (2, 2, '好啊，几点出发？'),
  (3, 1, '早上八点，地铁站门口集合。'),
  (4, 2, '记得带水和雨伞。'),
  (5, 1, '收到，不见不散！');
