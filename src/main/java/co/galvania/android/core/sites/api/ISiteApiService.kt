/*
 * A member-less interface; MainApplication registers a Retrofit-built instance as a Koin single.
 */
package co.galvania.android.core.sites.api

interface ISiteApiService
