/*
 * Declares GetStreamApiService, which CoreProvider constructs with no arguments.
 */
package co.galvania.android.core.getstream.api

class GetStreamApiService
