package com.velrovan.kjvbible.viewModel

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.AndroidViewModel
import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.databases.BibleDatabase

/** The festivals kept in Room, a year at a time; month is "1" to "12". */
class local_festival_storage_viewmodel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).calendarDao()

    /** Counts the changes, so that a screen reading it reads the festivals again after each one. */
    val changes = mutableIntStateOf(0)

    fun count(year: Int): Int = dao.countFestivals(year)
    fun insert(festivals: List<newFestivalStorageClass>) {
        dao.insertFestivals(festivals)
        changes.intValue++
    }

    /** Stores a festival's newer content in every year that holds it. */
    fun update(id: Int, version: Int, title: String, description: String) {
        dao.updateFestival(id, version, title, description)
        changes.intValue++
    }
    fun getFestivals(month: String, year: Int): List<newFestivalStorageClass> = dao.getFestivals(month, year)
    fun getOtherFestivals(month: String, year: Int): List<newFestivalStorageClass> = dao.getOtherFestivals(month, year)
}
