/*
 * Work request that takes its id, spec and tags from a WorkRequestBuilder.
 */
package app.work;

public final class BuiltWorkRequest extends TypeButtonClickListener {
    public BuiltWorkRequest(WorkRequestBuilder builder) {
        super(builder.mId, builder.workSpec, builder.tags);
    }
}
