/*
 * Provides one shared SQLite helper for the downloader, opened with the app context from
 * DownloadComponentManager at schema version 15. getInstance creates it lazily with double-checked
 * locking on a volatile field. The first getReadableDatabase call that finds a non-null context
 * builds a directory path around the package name, creates that directory if it is missing and
 * runs one SQL statement before returning the database. onConfigure may turn off write-ahead
 * logging, onCreate runs three statements, and onUpgrade steps a database from any version 1 to 14
 * up to the current schema.
 */
package com.ss.android.socialbase.downloader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

public class DownloadDBHelper extends SQLiteOpenHelper
{
  /**
   * Volatile so a thread that passes the unlocked null check sees a fully constructed helper.
   */
  public static volatile DownloadDBHelper instance;
  /**
   * Becomes true only after both the directory step and the SQL statement succeed, so a failed
   * attempt is retried on the next call.
   */
  public boolean tempDirSetted = false;
  
  public DownloadDBHelper()
  {
    // SQLiteOpenHelper compares version 15 with the stored version to choose between onCreate,
    // onUpgrade and onDowngrade.
    super(DownloadComponentManager.getAppContext(), 
      StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 15);
  }
  
  public static DownloadDBHelper getInstance()
  {
    if (instance == null) {
      synchronized (DownloadDBHelper.class)
      {
        // The second check inside the lock stops two threads that both saw null from each building
        // a helper.
        if (instance == null) {
          instance = new DownloadDBHelper();
        }
      }
    }
    return instance;
  }
  
  @Override
  public SQLiteDatabase getReadableDatabase()
  {
    Context context = DownloadComponentManager.getAppContext();
    // With a null context the setup is skipped and the database is returned without it.
    if ((!this.tempDirSetted) && (context != null)) {
      try
      {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        builder.append(context.getPackageName());
        builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        File dir = new File(builder.toString());
        // mkdir creates only the last path element and does not create missing parents.
        if (!dir.exists()) {
          dir.mkdir();
        }
        // Calls the superclass method so this override is not re-entered.
        super.getReadableDatabase().execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.tempDirSetted = true;
      }
      catch (Exception e)
      {
        // Any failure is printed and ignored, and the database is still returned.
        e.printStackTrace();
      }
      return super.getReadableDatabase();
    }
    return super.getReadableDatabase();
  }
  
  @Override
  public void onConfigure(SQLiteDatabase database)
  {
    super.onConfigure(database);
    // Write-ahead logging is turned off only when the global setting is positive and the device
    // runs API level 28. This hook runs on every open, before onCreate or onUpgrade.
    if ((DownloadSetting.obtainGlobal().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) > 0) && (Build.VERSION.SDK_INT == 28)) {
      database.disableWriteAheadLogging();
    }
  }
  
  @Override
  public void onCreate(SQLiteDatabase database)
  {
    // Runs only when no database exists yet, so a new install gets version 15 directly and never
    // goes through onUpgrade.
    database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
  }
  
  @Override
  public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    // Overriding this stops the default downgrade exception, so a newer schema is opened unchanged
    // and only a debug log is written.
    if (Logger.debug()) {
      Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }
  
  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    // Each case falls through so every later migration step runs as well
    switch (oldVersion)
    {
    // For example, a stored version of 12 enters at case 12 and runs the statements of cases 12,
    // 13 and 14 before the break.
    case 1:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 2:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 3:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 4:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 5:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 6:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 7:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 8:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 9:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 10:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 11:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 12:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 13:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    case 14:
      database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // A future version 16 would need a new case 15 placed ahead of this break.
      break;
    default:
      break;
    }
  }
}
