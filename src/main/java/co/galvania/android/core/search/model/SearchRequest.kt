/*
 * Declares SearchRequest, which AbstractModule.onSearch receives in a list.
 */
package co.galvania.android.core.search.model

class SearchRequest
