/*
 * Disposes only when not yet disposed, so calling it again does nothing.
 */
package co.galvania.android.core.rx

import io.reactivex.disposables.Disposable

fun Disposable.safeDispose() {
    if (!isDisposed) dispose()
}
