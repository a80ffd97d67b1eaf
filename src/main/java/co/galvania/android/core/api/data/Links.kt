package co.galvania.android.core.api.data

// The links of a page; next is the page that follows, null on the last one.
data class Links(val next: String? = null)
