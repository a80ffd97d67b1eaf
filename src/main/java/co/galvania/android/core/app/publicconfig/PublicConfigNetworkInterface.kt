/*
 * A member-less interface; MainApplication registers a Retrofit-built instance of it with Koin.
 */
package co.galvania.android.core.app.publicconfig

interface PublicConfigNetworkInterface
