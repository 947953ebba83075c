package app.context

import android.content.Context
import app.base.di.baseAppComponent

fun getAppContext(): Context = baseAppComponent.application.applicationContext
