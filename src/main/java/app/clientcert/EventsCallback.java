package app.clientcert;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The outcome of an EventsApi call; the server's answer is not used.
 */
public final class EventsCallback implements Callback<List<String>> {
    @Override
    public void onResponse(Call<List<String>> call, Response<List<String>> response) {
    }

    @Override
    public void onFailure(Call<List<String>> call, Throwable t) {
    }
}
