/*
 * Dagger factory that supplies a Gson: get() calls provideSerializeGson$app_release, which returns
 * a plain new GsonBuilder().create(), so the instance uses Gson's default settings.
 */
package di;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class SerializeGsonFactory implements Factory<Gson> {
    private final AppModule module;

    /**
     * get() reads nothing from providers; the resulting Gson depends only on the module being
     * non-null.
     */
    @Override // javax.inject.Provider
    public Gson get() {
        return provideSerializeGson$app_release(this.module);
    }

    public SerializeGsonFactory(AppModule module) {
        this.module = module;
    }

    public static SerializeGsonFactory create(AppModule module) {
        return new SerializeGsonFactory(module);
    }

    public static Gson provideSerializeGson$app_release(AppModule module) {
        // A null module fails here with NullPointerException.
        module.getClass();
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList5 = new ArrayList(arrayList2.size() + arrayList.size() + 3);
        arrayList5.addAll(arrayList);
        Collections.reverse(arrayList5);
        ArrayList arrayList6 = new ArrayList(arrayList2);
        Collections.reverse(arrayList6);
        arrayList5.addAll(arrayList6);
        // A fresh Gson is created per call, with field names kept as written and null fields left
        // out of serialized JSON, which are GsonBuilder's defaults.
        return new GsonBuilder().create();
    }
}
