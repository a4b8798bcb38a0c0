package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.Entity.roomEntity.commentrybibleEntity

// Verse commentary: the commentary entries of the chapter commentview shows (intro first).
var listofcommentry_datas: List<commentrybibleEntity> = emptyList()
