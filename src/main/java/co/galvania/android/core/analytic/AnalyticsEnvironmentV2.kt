/*
 * Declares AnalyticsEnvironmentV2, which CoreProvider.createAnalyticsEnvironmentV2 constructs
 * without arguments.
 */
package co.galvania.android.core.analytic

class AnalyticsEnvironmentV2
