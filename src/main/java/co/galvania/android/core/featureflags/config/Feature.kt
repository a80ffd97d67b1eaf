/*
 * A type exposing a key, a title, an explanation and a Boolean default.
 */
package co.galvania.android.core.featureflags.config

interface Feature {
    val key: String
    val title: String
    val explanation: String
    val defaultValue: Boolean
}
