/*
 * A member-less interface; MainApplication registers a Retrofit-built instance with Koin.
 */
package co.galvania.android.core.measurements.api

interface MeasurementsNetworkInterface
