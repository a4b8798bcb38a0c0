/*
 * Handles a tap on one festival card by copying that festival's fields from the list into shared
 * top-level variables, building a display date and then opening the festival popup. When
 * checkForInternet reports a connection it also calls calendarContentUpdate with the festival's
 * calendar_id and version.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.MainActivity

import java.text.SimpleDateFormat
import java.util.Locale

class FestivalCardClick(
    private val allvaluegetter_festival: ArrayList<newFestivalStorageClass>,
    private val index: Int,private val mainActivity: MainActivity):()->Unit
{


    override fun invoke() {
        val calendar_id = allvaluegetter_festival[index].calendar_id
        val version = allvaluegetter_festival[index].version
        image = allvaluegetter_festival[index].background_image
        festival_name = allvaluegetter_festival[index].festivel_title
        buttoncolor = allvaluegetter_festival[index].theme_color
        description = allvaluegetter_festival[index].festivel_short_description
        utils.festivalcontent = allvaluegetter_festival[index].festivel_description
        val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        var date_new_formate = allvaluegetter_festival[index].date
        // month is a 1-based numeric string, so "3" reads monthlist[2]; a non-numeric month, one
        // outside the list, or a month name shorter than three characters throws here or in
        // substring.
        val monthName = monthlist[allvaluegetter_festival[index].month.toInt() - 1]


        val month_str = monthName.substring(0, 3)
        date = date_new_formate + "-" + month_str + "-" + allvaluegetter_festival[index].year
        // Set to 1 just before the test, so only connectivity decides the branch, and both
        // branches show the popup.
        updateApiCheckAndHit = 1
        if (checkForInternet(mainActivity) && updateApiCheckAndHit==1) {
            popupfestival.value = true
            println("commming inside")
            calendarContentUpdate(calendar_id,version,mainActivity)
        } else
            popupfestival.value = true
        // Recorded after the popup flag, so it marks which card was opened.
        festivalindexgetter=index
    }
}
