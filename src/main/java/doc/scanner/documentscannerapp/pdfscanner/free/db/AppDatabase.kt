/*
 * Provides one process-wide Room database for the ModelFile table, built lazily on first call to
 * getInstance; callers reach the table only through getFileDao.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ModelFile::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getFileDao(): FileDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        fun getInstance(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database, and applicationContext avoids holding on to an
                // activity.
                synchronized(AppDatabase::class) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java, "file_databases.db"
                        ).allowMainThreadQueries().build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
