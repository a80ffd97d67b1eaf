package co.galvania.android.core.api

import co.galvania.android.core.api.data.Links
import io.reactivex.Observable
import io.reactivex.functions.Function

// Paging whose next links are absolute URLs, handed to pageFunction as they are.
class AbsoluteUrlPagingFunction<T>(
    linksFunction: Function<T, Links>,
    pageFunction: Function<String, Observable<T>>
) : PagingFunction<T>(linksFunction, pageFunction)
