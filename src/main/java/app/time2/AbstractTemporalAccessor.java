/*
 * Default TemporalAccessor behavior: get narrows getLong to an int after checking it against
 * range, and range gives a ChronoField's fixed range only when isSupported agrees. query answers
 * null for zone ID, chronology and precision, and otherwise defers to the query itself.
 */
package app.time2;

import app.storage.ActionLogger;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

public abstract class AbstractTemporalAccessor
implements TemporalAccessor
{
    @Override
    public int get(TemporalField field)
    {
        // checkValidIntValue throws DateTimeException when the value lies outside the range or the
        // range does not fit in an int.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public Object query(TemporalQuery query)
    {
        if (query != ActionLogger.ZONE_ID && query != ActionLogger.CHRONO && query != ActionLogger.PRECISION) {
            return query.queryFrom(this);
        }
        return null;
    }

    @Override
    public ValueRange range(TemporalField field)
    {
        if ((field instanceof ChronoField)) {
            if (isSupported(field)) {
                return field.range();
            }
            throw new UnsupportedTemporalTypeException(androidx.activity.f_2.k("Unsupported field: ", field));
        }
        return field.rangeRefinedBy(this);
    }
}
