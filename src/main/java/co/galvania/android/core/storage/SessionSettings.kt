/*
 * Declares SessionSettings, constructed from a SharedPreferences instance.
 */
package co.galvania.android.core.storage

import android.content.SharedPreferences

class SessionSettings(
    preferences: SharedPreferences
)
