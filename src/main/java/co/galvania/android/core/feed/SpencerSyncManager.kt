/*
 * Declares SpencerSyncManager, a class with no constructor parameters or members.
 */
package co.galvania.android.core.feed

class SpencerSyncManager
