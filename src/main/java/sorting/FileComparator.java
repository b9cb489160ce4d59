/*
 * Swapped arguments to Long.compare give descending order; missing files, whose lastModified is 0,
 * sort last.
 */
package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first, by their last-modified time.
 */
public final class FileComparator implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
