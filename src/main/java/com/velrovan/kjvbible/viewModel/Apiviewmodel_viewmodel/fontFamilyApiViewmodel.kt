/*
 * Returns the server's font list request for a package name and language code as a Retrofit Call
 * that has not run yet. The caller must execute or enqueue it.
 */
package com.velrovan.kjvbible.viewModel.Apiviewmodel_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.kjvbible.Entity.ApiEntity.fontFamilyApi.fontFamilyApi
import com.velrovan.kjvbible.api.ApiClient
import retrofit2.Call

/** The font list request of the server. */
class fontFamilyApiViewmodel(application: Application) : AndroidViewModel(application) {
    fun fontfamilyApiViewmodel(packageName: String, languageCode: String): Call<fontFamilyApi> =
        ApiClient.api(getApplication()).fontFamily(packageName, languageCode)
}
