/*
 * Declares VersionService, which wraps the Retrofit-built IVersionService.
 */
package co.galvania.android.core.version

import co.galvania.android.core.version.api.IVersionService

class VersionService(
    versionService: IVersionService
)
