package com.velrovan.kjvbible.commonUI

import android.util.Base64

/** The server sends the fields of its lists Base64-encoded (UTF-8); this reads one back. */
fun String.stringDecode(): String = String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
