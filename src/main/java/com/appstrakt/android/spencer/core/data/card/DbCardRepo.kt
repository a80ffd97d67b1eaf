/*
 * Declares DbCardRepo as an empty class with no members or state.
 */
package com.appstrakt.android.spencer.core.data.card

class DbCardRepo
