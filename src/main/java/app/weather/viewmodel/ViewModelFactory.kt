/*
 * Creates ActivityModel for a ViewModelProvider and rejects any other class.
 */
package app.weather.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the weather pages' models. */
class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ActivityModel::class.java)) {
            return ActivityModel() as T
        }
        // Any other requested class throws, with its name as the message.
        throw IllegalArgumentException(modelClass.name)
    }
}
