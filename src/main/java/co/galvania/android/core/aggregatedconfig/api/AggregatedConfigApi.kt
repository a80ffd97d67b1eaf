/*
 * A member-less interface that MainApplication has Retrofit build as a Koin single.
 */
package co.galvania.android.core.aggregatedconfig.api

interface AggregatedConfigApi
