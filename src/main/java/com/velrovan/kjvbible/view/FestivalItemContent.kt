/*
 * Renders one entry of a lazy festival list through mobile_view_festival_content_Card and supplies
 * its click action. The list and today's date sit in Ref.ObjectRef holders, so each composition
 * reads their current element rather than a value fixed when this object was built. The click
 * handler repeats the steps of FestivalCardClick but raises popupOtherFestival instead of
 * popupfestival.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.MainActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

class FestivalItemContent(private val allvaluegetter_festival_others: Ref.ObjectRef<ArrayList<newFestivalStorageClass>>, private val todayDate: Ref.ObjectRef<Date?>,private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        mobile_view_festival_content_Card(
            index,
            allvaluegetter_festival_others.element,
            todayDate.element,
            dayMonthYearFormat)
        {
            val calendar_id = allvaluegetter_festival_others.element[index].calendar_id
            val version = allvaluegetter_festival_others.element[index].version
            image = allvaluegetter_festival_others.element[index].background_image
            festival_name = allvaluegetter_festival_others.element[index].festivel_title
            buttoncolor = allvaluegetter_festival_others.element[index].theme_color
            description = allvaluegetter_festival_others.element[index].festivel_short_description
            utils.festivalcontent = allvaluegetter_festival_others.element[index].festivel_description
            val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            // Joins the day, the first three letters of the month name and the year with hyphens;
            // Integer.parseInt throws on a non-numeric month, and month "1" reads monthlist[0].
            date =
                "${allvaluegetter_festival_others.element[index].date}-${monthlist.get(Integer.parseInt(allvaluegetter_festival_others.element[index].month)-1).substring(0,3)}-${allvaluegetter_festival_others.element[index].year}"
            updateApiCheckAndHit=1
            // With the flag just set to 1, only connectivity decides whether calendarContentUpdate
            // runs, and the popup flag is raised before that call starts.
            if (checkForInternet(mainActivity) && updateApiCheckAndHit==1) {
                popupOtherFestival.value=true
                println("commming inside")
                calendarContentUpdate(
                    calendar_id,
                    version,
                    mainActivity
                )
            }
            else {

                popupOtherFestival.value=true
            }


            // The stored index is a position in the element list of
            // allvaluegetter_festival_others.
            festivalindexgetter=index
        }
    }

}
