package timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import tzdb.AbstractTzdbLoader;
import tzdb.TzdbReader;

/**
 * The TZDB loader.
 * <p>
 * Reads the time-zone rules from the app's assets and registers them.
 *
 * @see AbstractTzdbLoader
 */
public final class AssetTzdbLoader extends AbstractTzdbLoader {
    public final Context context;
    public final String tzdbPath;

    /**
     * Creates an instance initialised with a {@code Context} to load from assets,
     * and the default tzdb path in assets 'org/threeten/bp/TZDB.dat'.
     *
     * @param context  the {@code Context} used to access assets
     */
    public AssetTzdbLoader(Context context) {
        this.context = context;
        this.tzdbPath = "org/threeten/bp/TZDB.dat";
    }

    /**
     * Loads the TZDB rules.
     */
    @Override
    public final void load() {
        // A missing or unreadable asset throws IllegalStateException naming the path, so no rules
        // are registered.
        String resourcePath = tzdbPath;
        InputStream is = null;
        TzdbReader tzdb;
        try {
            is = context.getAssets().open(resourcePath);
            tzdb = new TzdbReader(is);
        } catch (IOException e) {
            throw new IllegalStateException(resourcePath + " missing from assets", e);
        } finally {
            // The stream is closed whether or not reading succeeded; a failure while closing is
            // ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                }
            }
        }
        // Registration happens only after the stream has been closed.
        TzdbReader.register(tzdb);
    }

}
