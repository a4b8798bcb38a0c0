package com.velrovan.kjvbible.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A reading plan's days and their read state (the reading-plan screens fill in its queries). */
class readingplans_daysdetails_and_status_viewmodel(application: Application) : AndroidViewModel(application)

/** The readings of a plan's days (the reading-plan screens fill in its queries). */
class readingplanactivity_viewmodel(application: Application) : AndroidViewModel(application)
