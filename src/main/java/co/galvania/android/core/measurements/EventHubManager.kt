/*
 * A member-less interface that RESTEventHubManager implements.
 */
package co.galvania.android.core.measurements

interface EventHubManager
