/*
 * Application subclass whose base-context hook only delegates to the superclass.
 */
package ru.evlaria.unn

import android.app.Application
import android.content.Context

class UNNApp : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
}
