/*
 * Declares UserSettings, a class with no constructor parameters or members.
 */
package co.galvania.android.core.storage

class UserSettings
