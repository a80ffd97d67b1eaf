/*
 * Declares ContextProvider as an empty class with no members or state.
 */
package com.appstrakt.android.spencer.core.data.provider

class ContextProvider
