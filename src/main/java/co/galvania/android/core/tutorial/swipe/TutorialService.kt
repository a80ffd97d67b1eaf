/*
 * Declares TutorialService, a class with no constructor parameters or members.
 */
package co.galvania.android.core.tutorial.swipe

class TutorialService
