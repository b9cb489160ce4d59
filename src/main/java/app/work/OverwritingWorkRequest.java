/*
 * Work request that takes its id, spec and tags from an OverwritingWorkBuilder.
 */
package app.work;

public final class OverwritingWorkRequest extends TypeButtonClickListener {
    public OverwritingWorkRequest(OverwritingWorkBuilder builder) {
        super(builder.mId, builder.workSpec, builder.tags);
    }
}
