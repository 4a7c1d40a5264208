package com.norvator.mint

import android.app.Application
import android.content.Context

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: MainApplication? = null

        fun applicationContext(): Context = instance!!.applicationContext
    }
}
