/*
 * Fetches typefaces keyed by a string. A hit in the memory cache returns at once. Otherwise the
 * result of k4.b_2.o is reduced to one result code, and only code 0 leads to building a typeface,
 * which is then cached. The other static fields hold a one-thread executor plus a lock and a
 * pending-callback table, which ResultCallback reads and clears under that lock.
 */
package work.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.appcompat.widget.r_2;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceCache {
    public static final ThreadPoolExecutor textDirection;
    public static final q.e_2 cache;
    public static final Object lock;
    /**
     * ResultCallback looks up and removes entries here while holding lock.
     */
    public static final q.j_2 pendingCallbacks;

    static {
        FontThreadFactory threadFactory = new FontThreadFactory();
        // Core size 0, maximum 1 and an unbounded deque give at most one worker thread. With
        // allowCoreThreadTimeOut, that thread ends after 10000 ms idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        textDirection = executor;
        cache = new q.e_2(16);
        lock = new Object();
        pendingCallbacks = new q.j_2();
    }

    /**
     * style is used only when the typeface is built.
     */
    public static TypefaceResult fetchTypeface(String key, Context context, r_2 request, int style) {
        Typeface typeface = (Typeface) cache.get(key);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        } else {
            g.h_2 fontFamilyResult;
            try {
                fontFamilyResult = k4.b_2.o(context, request);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package yields code -1 and skips the cache.
                return new TypefaceResult(-1);
            }

            int resultCode;
            done:
            {
                // Status 0 goes on to the per-font checks; 1 maps to -2, and any other status to
                // -3.
                switch (fontFamilyResult.a) {
                    case 1:
                        resultCode = -2;
                        break done;
                    default:
                        resultCode = -3;
                        break done;
                    case 0:
                }

                noFonts:
                {
                    // A null or empty font array gives code 1.
                    FontEntry[] fonts = (FontEntry[]) fontFamilyResult.b;
                    if (fonts != null) {
                        if (fonts.length == 0) {
                            break noFonts;
                        }

                        int count = fonts.length;

                        // The first font with a non-zero code decides: negative codes collapse to
                        // -3 and positive ones pass through. For example, codes {0, 2, -1} give 2.
                        for (int i = 0; i < count; ++i) {
                            FontEntry font = fonts[i];
                            resultCode = font.resultCode;
                            if (resultCode != 0) {
                                if (resultCode < 0) {
                                    resultCode = -3;
                                    break done;
                                }
                                break done;
                            }
                        }

                        // Every font reported 0.
                        resultCode = 0;
                        break done;
                    }
                }

                resultCode = 1;
            }

            if (resultCode != 0) {
                return new TypefaceResult(resultCode);
            } else {
                typeface = b0.g_2.a.x(context, (FontEntry[]) fontFamilyResult.b, style);
                // A null typeface is reported as -3 and nothing is cached, so a later call with
                // the same key tries again.
                if (typeface != null) {
                    cache.put(key, typeface);
                    return new TypefaceResult(typeface);
                } else {
                    return new TypefaceResult(-3);
                }
            }
        }
    }
}
