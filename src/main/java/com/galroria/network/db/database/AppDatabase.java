package com.galroria.network.db.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galroria.network.db.dbModels.VoiceChatUrlModel;

/**
 * The app's Room database ("swan_audio_database.db"), built once by UIApplication.
 */
@Database(entities = {VoiceChatUrlModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
}
