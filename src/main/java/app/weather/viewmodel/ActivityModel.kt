package app.weather.viewmodel

import androidx.lifecycle.ViewModel

/** The model the weather pages of one activity share. */
class ActivityModel : ViewModel()
