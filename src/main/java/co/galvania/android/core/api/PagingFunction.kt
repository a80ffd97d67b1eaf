package co.galvania.android.core.api

import co.galvania.android.core.api.data.Links
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Emits the page, then, while a page links to a next one, the pages that pageFunction loads for
 * those links, in order.
 */
open class PagingFunction<T>(
    private val linksFunction: Function<T, Links>,
    private val pageFunction: Function<String, Observable<T>>
) : Function<T, ObservableSource<T>> {

    override fun apply(page: T): ObservableSource<T> {
        val next = linksFunction.apply(page).next
        if (next.isNullOrEmpty()) return Observable.just(page)
        return Observable.just(page)
            .concatWith(Observable.defer { pageFunction.apply(next).concatMap(this) })
    }
}
