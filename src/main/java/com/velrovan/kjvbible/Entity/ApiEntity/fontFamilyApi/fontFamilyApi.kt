package com.velrovan.kjvbible.Entity.ApiEntity.fontFamilyApi

/** The server's font list: result "1" with the fonts in data. */
data class fontFamilyApi(val result: String?, val message: String?, val data: List<Data>?)

/** A font the server offers: its name (also the downloaded file's name) and where to download it. */
data class Data(val font_name: String, val font_url: String)
