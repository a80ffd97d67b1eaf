/*
 * Declares DbCard as an empty class with one type parameter, T, and no members.
 */
package com.appstrakt.android.spencer.core.data.card.view

class DbCard<T>
