/*
 * Extension fallbacks on SupportSQLiteDatabase report per-connection SQL as unsupported, and
 * running it always throws UnsupportedOperationException.
 */
package app.sqlite.compat

import androidx.sqlite.db.SupportSQLiteDatabase

object SupportDatabaseDefaults {
    fun SupportSQLiteDatabase.isExecPerConnectionSQLSupported(): Boolean {
        return false
    }

    fun SupportSQLiteDatabase.execPerConnectionSQL(sql: String, args: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }
}
