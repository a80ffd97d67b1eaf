/*
 * Declares SpencerMyTeamAnalytics, a class with no constructor parameters or members.
 */
package co.galvania.android.core.analytic

class SpencerMyTeamAnalytics
