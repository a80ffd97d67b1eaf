package co.galvania.android.core.api.hateoas

import io.reactivex.ObservableTransformer
import retrofit2.Retrofit

class HateoasInliner(private val retrofit: Retrofit) {

    // The API's answers in this app carry no links to inline, so items pass as they are.
    fun <T> createHateoasTransformer(apiCallName: String): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream }
}
