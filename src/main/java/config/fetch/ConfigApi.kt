/*
 * Declares a Retrofit POST to spam_inform that sends an InformBody with caller-supplied User-Agent
 * and Content-Type headers.
 */
package config.fetch

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface ConfigApi {

    @POST("spam_inform")
    suspend fun postInform(
        @Header("User-Agent") userAgent: String,
        @Header("Content-Type") contentType: String,
        @Body data: InformBody
    ): Response<Unit>
}
