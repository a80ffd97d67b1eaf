/*
 * Declares SearchModelType, the element type of AbstractModule.getSearchDataMapping.
 */
package co.galvania.android.core.search.api

class SearchModelType
