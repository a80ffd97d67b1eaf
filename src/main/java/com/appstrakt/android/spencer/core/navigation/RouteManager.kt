/*
 * Declares RouteManager as an empty class with no members or state.
 */
package com.appstrakt.android.spencer.core.navigation

class RouteManager
