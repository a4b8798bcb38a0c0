package com.velrovan.kjvbible.viewModel

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.AndroidViewModel
import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.databases.BibleDatabase

/** The calendar notes, one a day, found by day of month, month name and year. */
class calendar_note_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).calendarDao()

    /** Counts the changes, so that a screen reading it reads the notes again after each one. */
    val changes = mutableIntStateOf(0)

    fun getnote(date: Int, month: String, year: Int): String = dao.getNote(date, month, year) ?: ""
    fun gettitle(date: Int, month: String, year: Int): String = dao.getTitle(date, month, year) ?: ""
    fun check_note(date: Int, month: String, year: Int): Boolean = dao.checkNote(date, month, year)
    fun getnotes(month: String, year: Int): List<calendar_notes> = dao.getNotes(month, year)

    fun insertdata(note: calendar_notes) {
        dao.insertNote(note)
        changes.intValue++
    }

    fun update_note(date: Int, month: String, year: Int, note: String, title: String) {
        dao.updateNote(date, month, year, note, title)
        changes.intValue++
    }

    fun delete_note(date: Int, month: String, year: Int) {
        dao.deleteNote(date, month, year)
        changes.intValue++
    }
}
