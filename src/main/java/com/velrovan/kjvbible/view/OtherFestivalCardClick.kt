/*
 * Click handler for a card in the other-festivals grid. It copies the chosen festival's image,
 * title, theme colour, descriptions and formatted date into shared view state, then opens the
 * festival popup, calling calendarContentUpdate for that calendar_id and version when the device
 * is online.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.MainActivity
import java.text.SimpleDateFormat
import java.util.Locale

internal class OtherFestivalCardClick(
    private val festivalsOthers: ArrayList<newFestivalStorageClass>,
    private val index: Int,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val calendar_id = festivalsOthers[index].calendar_id
        val version = festivalsOthers[index].version
        image = festivalsOthers[index].background_image
        festival_name = festivalsOthers[index].festivel_title
        buttoncolor = festivalsOthers[index].theme_color
        description = festivalsOthers[index].festivel_short_description
        utils.festivalcontent =
            festivalsOthers[index].festivel_description
        val dateFormat =
            SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val day =
            festivalsOthers[index].date
        // Builds day-MMM-year text; month is 1-based, so month "3" reads monthlist[2] and keeps
        // its first three characters, and a month outside monthlist's range throws.
        date =
            day + "-" + monthlist[festivalsOthers[index].month.toInt() - 1].substring(
                0,
                3
            ) + "-" + festivalsOthers[index].year
        updateApiCheckAndHit = 1
        // Both branches show the popup; only with internet is an update requested.
        if (checkForInternet(mainActivity) && updateApiCheckAndHit == 1) {
            popupOtherFestival.value = true
            println("commming inside")
            calendarContentUpdate(calendar_id, version, mainActivity)
        } else popupOtherFestival.value = true

        festivalindexgetter = index
    }
}
