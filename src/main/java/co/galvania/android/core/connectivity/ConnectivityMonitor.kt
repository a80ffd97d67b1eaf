/*
 * Declares ConnectivityMonitor, a class with no constructor parameters or members.
 */
package co.galvania.android.core.connectivity

class ConnectivityMonitor
