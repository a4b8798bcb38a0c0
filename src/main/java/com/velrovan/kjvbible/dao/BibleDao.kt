/*
 * Blocking queries on the Bible text tables verse and eng_verse and on Book. All numbers count
 * from 0, as loadBible stores them.
 */
package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.Book
import com.velrovan.kjvbible.Entity.roomEntity.eng_verse
import com.velrovan.kjvbible.Entity.roomEntity.verse

@Dao
interface BibleDao {
    /**
     * Returns the books in canonical order, 0 through 65.
     */
    @Query("SELECT * FROM Book ORDER BY book_num")
    fun getBooks(): List<Book>

    /**
     * Returns null when no book has that number, e.g. 66.
     */
    @Query("SELECT * FROM Book WHERE book_num = :bookNum")
    fun getBook(bookNum: Int): Book?

    @Query("SELECT * FROM Book WHERE title = :title")
    fun getBookByTitle(title: String): Book?

    @Query("SELECT * FROM verse WHERE book_num = :bookNum AND chapter_num = :chapterNum ORDER BY verse_num")
    fun getChapter(bookNum: Int, chapterNum: Int): List<verse>

    /**
     * eng_verse holds only books that kjv.tsv also has, so a book missing from web.tsv gives an
     * empty list.
     */
    @Query("SELECT * FROM eng_verse WHERE book_num = :bookNum AND chapter_num = :chapterNum ORDER BY verse_num")
    fun getEngChapter(bookNum: Int, chapterNum: Int): List<eng_verse>

    /**
     * Returns null both when the verse is missing and when its content is null.
     */
    @Query("SELECT content FROM verse WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun getVerse(bookNum: Int, chapterNum: Int, verseNum: Int): String?
    @Query("SELECT * FROM verse WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num BETWEEN :fromVerse AND :toVerse ORDER BY verse_num")
    fun getVerses(bookNum: Int, chapterNum: Int, fromVerse: Int, toVerse: Int): List<verse>

    /** The verses whose text holds the word (SQLite's LIKE ignores the case of ASCII letters). */
    @Query("SELECT * FROM verse WHERE content LIKE '%' || :word || '%' ORDER BY book_num, chapter_num, verse_num")
    fun searchVerses(word: String): List<verse>
}
