/*
 * Declares UserDetailBadgingSystem, a class with no constructor parameters or members.
 */
package co.galvania.android.core.badging

class UserDetailBadgingSystem
