/*
 * Declares NotificationManager, which CoreProvider constructs without arguments.
 */
package co.galvania.android.core.notification

class NotificationManager
