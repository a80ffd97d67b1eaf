/*
 * A member-less interface that AggregatedConfigManager implements.
 */
package co.galvania.android.core.aggregatedconfig

interface AggregatedConfig
