package app.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.event.Event

/** The share page's model: the events of the page ([Event.Resumed], [Event.Sharing]). */
class ShareModel : ViewModel() {

    val shareEvent = MutableLiveData<Event>()
}
