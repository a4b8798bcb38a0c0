/*
 * Checks that a version 8 database keeps its rows when Room opens it with Migration8To9 and
 * Migration9To10. version8Schema builds the version 8 schema from today's: it reads the CREATE
 * statements of a fresh in-memory BibleDatabase, then drops the tables the migrations add and the
 * internal room_, android_ and sqlite_ ones. The test writes a verse and a read mark into a file
 * with that schema and stamps it as version 8. It then opens the file through Room, so both
 * migrations run before the reads.
 */
package com.velrovan.kjvbible.readingplans

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.databases.Migration8To9
import com.velrovan.kjvbible.databases.Migration9To10
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ReadingPlanMigrationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The tables Migration8To9 and Migration9To10 add; a version 8 database has every other table. */
    private val added = setOf(
        "planday_activity", "readingPlan_planDetails", "readingbible_category", "reading_bible_recent_search_plan",
        "readingplan_reminder_Entity", "readingplans_daysdetails_and_status", "commentrybibleEntity"
    )

    /** The statements that make the version 8 tables: today's schema less the added tables. */
    private fun version8Schema(): List<String> {
        // A fresh in-memory database has the current schema, which is read back from
        // sqlite_master.
        val fresh = Room.inMemoryDatabaseBuilder(context, BibleDatabase::class.java).build()
        // Rows with NULL sql, such as automatic indexes, are skipped; an index keeps its table's
        // name in tbl_name, so the filter below drops it along with its table.
        val statements = fresh.openHelper.writableDatabase.query("SELECT tbl_name, sql FROM sqlite_master WHERE sql NOT NULL").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
        }
        fresh.close()
        // Internal tables are left out because Room, Android and SQLite make their own, and names
        // starting with sqlite_ cannot be created by a statement.
        return statements.filter { (table, _) -> table !in added && listOf("room_", "android_", "sqlite_").none { table.startsWith(it) } }
            .map { it.second }
    }

    @Test
    fun version8DatabaseKeepsTheReadersRowsThroughBothMigrations() {
        // Removes a file left by an earlier run, so the hand-built schema starts from an empty
        // file.
        context.deleteDatabase("v8.db")
        val file = context.getDatabasePath("v8.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            version8Schema().forEach(db::execSQL)
            db.execSQL("INSERT INTO verse (id, book_num, chapter_num, verse_num, content) VALUES (1, 0, 0, 0, 'In the beginning')")
            db.execSQL("INSERT INTO MarkAsReadEntity (id, book_num, chapter_num) VALUES (1, 0, 2)")
            // Setting the version to 8 is what makes Room run the 8 to 9 and 9 to 10 migrations
            // when it opens the file.
            db.version = 8
        }

        // allowMainThreadQueries lets the DAO calls below run on the test thread.
        val db = Room.databaseBuilder(context, BibleDatabase::class.java, "v8.db")
            .addMigrations(Migration8To9(), Migration9To10()).allowMainThreadQueries().build()
        assertEquals("In the beginning", db.bibleDao().getVerse(0, 0, 0))
        assertEquals(1, db.markDao().count(0, 2))
        // Inserting and reading back a category shows that the table the migrations add is usable.
        db.readingPlanDao().insertCategories(listOf(readingbible_category("#3F51B5", "9", "", "Letters", 0)))
        assertEquals(listOf("Letters"), db.readingPlanDao().getCategories().map { it.categoryTitle })
        // The file ends at version 10.
        assertEquals(10, db.openHelper.readableDatabase.version)
        db.close()
    }
}
