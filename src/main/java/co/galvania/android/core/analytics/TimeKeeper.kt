/*
 * Declares TimeKeeper, a class with no constructor parameters or members.
 */
package co.galvania.android.core.analytics

class TimeKeeper
