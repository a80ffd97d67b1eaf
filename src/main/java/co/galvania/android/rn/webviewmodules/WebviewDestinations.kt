/*
 * Declares WebviewDestinations as an empty class with no members or state.
 */
package co.galvania.android.rn.webviewmodules

class WebviewDestinations
