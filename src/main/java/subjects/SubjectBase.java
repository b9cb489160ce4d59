/*
 * Base type for subjects: an observable source that also observes items.
 */
package subjects;

import app.rx.ItemObserver;
import app.rx.ObservableSourceBase;

public abstract class SubjectBase extends ObservableSourceBase implements ItemObserver {
}
