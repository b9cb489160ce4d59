package app.time2;

import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;

public abstract class AbstractTemporalMinus
extends AbstractTemporalAccessor
implements Temporal
{
    // Subtracts by adding the negated amount; Long.MIN_VALUE cannot be negated, so it is added as MAX_VALUE plus one.
    @Override
    public Temporal b(long l, ChronoUnit chronoUnit)
    {
        Temporal self = this;
        Temporal temporal = this;
        if (l == Long.MIN_VALUE) {
            temporal = self.d(Long.MAX_VALUE, chronoUnit);
            // Worked example: minus(Long.MIN_VALUE) adds Long.MAX_VALUE and then 1, for a total of
            // 2^63.
            l = 1L;
        } else {
            l = -l;
        }
        return temporal.d(l, chronoUnit);
    }
}
