/*
 * Retrofit declarations for two POST event notifications about one app user, each sending App
 * Check, OS and version headers.
 */
package app.clientcert

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface EventsApi {

    /**
     * The {user_id} segment is filled from userId; the returned Call does nothing until it is
     * executed or enqueued.
     */
    @POST("api/apps/{user_id}/events/firebaseTokenUpdated")
    fun updateFirebaseToken(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-App-OS") deviceOs: String,
        @Header("X-App-Version") appVersion: String,
        @Path("user_id") userId: String,
        @Body body: FirebaseBody
    ): Call<List<String>>

    @POST("api/apps/{user_id}/events/callerDbUpdated")
    fun updateCallerDb(
        @Header("X-Firebase-AppCheck") appCheckToken: String,
        @Header("X-App-OS") deviceOs: String,
        @Header("X-App-Version") appVersion: String,
        @Path("user_id") userId: String,
        @Body body: CallerIdBody
    ): Call<List<String>>

}
