/*
 * Declares SearchProvider, constructed from the CoreProvider.
 */
package co.galvania.android.core.search

import co.galvania.android.core.di.CoreProvider

class SearchProvider(
    provider: CoreProvider
)
