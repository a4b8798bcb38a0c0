/*
 * Holds the one Room database of the app (version 10, file bible.db) and its DAOs. getInstance
 * builds it once per process, behind a double-checked lock. When the file is first created, the
 * onCreate callback fills verse, eng_verse and Book from the assets kjv.tsv and web.tsv in a
 * single transaction. An existing version 8 or 9 database instead goes through Migration8To9 and
 * then Migration9To10. Main-thread queries are allowed, so every DAO call blocks the thread that
 * makes it.
 */
package com.velrovan.kjvbible.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.velrovan.kjvbible.Entity.roomEntity.Book
import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.Entity.roomEntity.eng_verse
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.dao.BibleDao
import com.velrovan.kjvbible.dao.CalendarDao
import com.velrovan.kjvbible.dao.MarkDao
import com.velrovan.kjvbible.dao.VerseMarksDao
import com.velrovan.kjvbible.Entity.roomEntity.BookmarkEntity
import com.velrovan.kjvbible.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.kjvbible.Entity.roomEntity.NoteEntity
import com.velrovan.kjvbible.Entity.roomEntity.VerseColorEntity
import com.velrovan.kjvbible.Entity.roomEntity.Church
import com.velrovan.kjvbible.Entity.roomEntity.ChurchReminder
import com.velrovan.kjvbible.Entity.roomEntity.FavouriteProduct
import com.velrovan.kjvbible.dao.NearbyDao
import com.velrovan.kjvbible.dao.LibraryDao
import com.velrovan.kjvbible.Entity.roomEntity.commentrybibleEntity
import com.velrovan.kjvbible.dao.CommentryDao
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.*
import com.velrovan.kjvbible.dao.ReadingPlanDao

/** The app's one Room database. A new one is filled with the Bible text of the asset kjv.tsv. */
@Database(
    entities = [verse::class, eng_verse::class, Book::class, calendar_notes::class, newFestivalStorageClass::class,
        MarkAsReadEntity::class, NoteEntity::class, BookmarkEntity::class, VerseColorEntity::class,
        Church::class, ChurchReminder::class, FavouriteProduct::class,
        planday_activity::class, readingPlan_planDetails::class, readingbible_category::class, reading_bible_recent_search_plan::class,
        readingplan_reminder_Entity::class, readingplans_daysdetails_and_status::class, commentrybibleEntity::class],
    version = 10,
    exportSchema = false
)
abstract class BibleDatabase : RoomDatabase() {
    abstract fun bibleDao(): BibleDao
    abstract fun calendarDao(): CalendarDao
    abstract fun markDao(): MarkDao
    abstract fun verseMarksDao(): VerseMarksDao
    abstract fun nearbyDao(): NearbyDao
    abstract fun libraryDao(): LibraryDao
    abstract fun commentryDao(): CommentryDao
    abstract fun readingPlanDao(): ReadingPlanDao

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it
         * outside.
         */
        @Volatile
        private var instance: BibleDatabase? = null

        /**
         * The second check inside synchronized keeps two racing threads from building two
         * databases.
         */
        fun getInstance(context: Context): BibleDatabase = instance ?: synchronized(this) {
            // applicationContext keeps the singleton from holding on to an activity.
            instance ?: build(context.applicationContext).also { instance = it }
        }

        /**
         * Room chains the migrations, so a version 8 file runs Migration8To9 and then
         * Migration9To10.
         */
        private fun build(context: Context) =
            Room.databaseBuilder(context, BibleDatabase::class.java, "bible.db")
                .addMigrations(Migration8To9(), Migration9To10())
                .allowMainThreadQueries()
                .addCallback(object : Callback() {
                    // Runs only when the file is first created; an upgraded database keeps its
                    // tables and gets no new load.
                    override fun onCreate(db: SupportSQLiteDatabase) = loadBible(context, db)
                })
                .build()

        /**
         * Inserts every verse of kjv.tsv ("book, title, chapter, verse, text" a line) into verse, the
         * books, and the verses of web.tsv (World English Bible) of those books into eng_verse.
         * The tables count books, chapters and verses from 0, as the screens do (chapernum, booknum).
         */
        private fun loadBible(context: Context, db: SupportSQLiteDatabase) {
            // The statements are compiled once and reused for every row; only the bound values
            // change.
            val verses = db.compileStatement("INSERT INTO verse (id, book_num, chapter_num, verse_num, content) VALUES (?, ?, ?, ?, ?)")
            val engVerses = db.compileStatement("INSERT INTO eng_verse (id, book_num, chapter_num, verse_num, content) VALUES (?, ?, ?, ?, ?)")
            val books = db.compileStatement("INSERT INTO Book (book_num, title, chapter_count) VALUES (?, ?, ?)")
            // Maps the file's 1-based book number to its title and the chapter of its latest line.
            // Each line overwrites the entry, so chapter_count is correct only if each book's
            // lines end with its last chapter. LinkedHashMap keeps the books in file order.
            val chapters = LinkedHashMap<Int, Pair<String, Int>>()
            // All-or-nothing: a bad line (fewer than five fields, a non-numeric number) throws,
            // and the finally block ends the transaction without success, so nothing is kept.
            db.beginTransaction()
            try {
                // useLines closes the reader even when a line throws.
                context.assets.open("kjv.tsv").bufferedReader().useLines { lines ->
                    lines.forEachIndexed { index, line ->
                        val (book, title, chapter, verseNum, text) = line.split('\t', limit = 5)
                        // id is the line index plus 1, so the first line gets id 1, the numbering
                        // that LibraryDao.verseById expects.
                        insertVerse(verses, index + 1L, book.toLong(), chapter, verseNum, text)
                        // The chapter is kept 1-based here; Book is written from it below.
                        chapters[book.toInt()] = title to chapter.toInt()
                    }
                }
                // WEB has more books (the deuterocanon): each of the KJV's books keeps the KJV's number.
                val bookNums = chapters.entries.associate { (book, titleAndCount) -> titleAndCount.first to book.toLong() }
                // eng_verse ids come from web.tsv's own line numbers, so they need not equal the
                // verse ids of the same verse.
                context.assets.open("web.tsv").bufferedReader().useLines { lines ->
                    lines.forEachIndexed { index, line ->
                        val (_, title, chapter, verseNum, text) = line.split('\t', limit = 5)
                        // A title with no KJV match (e.g. a deuterocanonical book) is skipped,
                        // though its line still uses up an index.
                        bookNums[title]?.let { insertVerse(engVerses, index + 1L, it, chapter, verseNum, text) }
                    }
                }
                // Writes the books in the order they first appeared in kjv.tsv.
                for ((book, titleAndCount) in chapters) {
                    // Turns the 1-based book into a 0-based one: file book 1 becomes book_num 0.
                    books.bindLong(1, book.toLong() - 1)
                    books.bindString(2, titleAndCount.first)
                    // The last chapter number seen, 1-based, so a book whose last line is chapter
                    // 50 gets chapter_count 50.
                    books.bindLong(3, titleAndCount.second.toLong())
                    books.executeInsert()
                }
                // Must come before endTransaction, or the transaction rolls back every insert.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        /**
         * Binds one verse. Book, chapter and verse move from the file's 1-based form to 0-based,
         * so book 1, chapter "1", verse "1" are stored as 0, 0, 0. A non-numeric chapter or verse
         * throws NumberFormatException and aborts the load.
         */
        private fun insertVerse(statement: SupportSQLiteStatement, id: Long, book: Long, chapter: String, verseNum: String, text: String) {
            statement.bindLong(1, id)
            statement.bindLong(2, book - 1)
            statement.bindLong(3, chapter.toLong() - 1)
            statement.bindLong(4, verseNum.toLong() - 1)
            statement.bindString(5, text)
            statement.executeInsert()
        }
    }
}
