package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.MainActivity

import java.util.Date

/**
 * Renders one festival card per lazy list item.
 */
class FestivalItemContent(val allvaluegetter_festival:ArrayList<newFestivalStorageClass>,val currentdtae:Date,
                          val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each item gets its own click handler bound to its index, so a card opens its own
        // festival.
        mobile_view_festival_content_Card(index,allvaluegetter_festival,currentdtae,
            com.velrovan.kjvbible.view.formatter12,
            FestivalCardClick(allvaluegetter_festival,index,mainActivity))
    }

}
