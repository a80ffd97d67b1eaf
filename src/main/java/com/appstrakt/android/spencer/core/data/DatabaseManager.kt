/*
 * Declares DatabaseManager as an empty class with no members or state.
 */
package com.appstrakt.android.spencer.core.data

class DatabaseManager
