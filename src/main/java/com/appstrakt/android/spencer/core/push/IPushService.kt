/*
 * Declares IPushService as an interface with no members.
 */
package com.appstrakt.android.spencer.core.push

interface IPushService
