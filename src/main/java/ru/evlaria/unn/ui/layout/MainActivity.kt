/*
 * Opens the Room cache database and then shows the schedule screen inside a Material theme.
 */
package ru.evlaria.unn.ui.layout

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.room.Room
import ru.evlaria.unn.db.AppDatabase
import ru.evlaria.unn.ui.composes.Schedule

/**
 * The app's cache database, opened by MainActivity before its screen reads it.
 */
lateinit var db: AppDatabase

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before setContent, so the first schedule load finds db set. Each onCreate
        // replaces it with a newly built instance.
        db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "unn").build()
        setContent {
            MaterialTheme {
                Schedule()
            }
        }
    }
}
