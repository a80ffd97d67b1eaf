package co.galvania.android.core.api

import co.galvania.android.core.api.data.Links
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Maps the item and pairs the result with the item's next link ("" when there is none).
 */
class LazyLoadingFunction<T, R>(
    private val linksFunction: Function<T, Links>,
    private val observableMapFunction: Function<T, Single<R>>
) : Function<T, SingleSource<Pair<R, String>>> {

    override fun apply(item: T): SingleSource<Pair<R, String>> {
        val next = linksFunction.apply(item).next ?: ""
        return observableMapFunction.apply(item).map { Pair(it, next) }
    }
}
