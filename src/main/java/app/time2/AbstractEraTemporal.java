/*
 * Presents an era as a temporal in which ERA is the only supported ChronoField, read from the
 * IndexedEra value that every instance must also be, or the casts throw ClassCastException. get,
 * getLong and isSupported answer ERA directly, hand non-ChronoField fields to the field itself and
 * reject other ChronoFields. query reports ERAS as the precision and null for chronology, zone,
 * offset, date and time.
 */
package app.time2;

import calendar.CalendarEra;
import calendar.IndexedEra;

import app.storage.ActionLogger;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class AbstractEraTemporal
extends AbstractTemporalAccessor
implements CalendarEra
{
    @Override
    public final Temporal adjustInto(Temporal temporal)
    {
        return temporal.f(((IndexedEra)this).value, ChronoField.ERA);
    }

    @Override
    public final int get(TemporalField field)
    {
        int i = 0;
        if (field == ChronoField.ERA) {
            i = ((IndexedEra)this).value;
        } else {
            // For non-ERA fields, a ChronoField such as YEAR throws inside range(), while any
            // other field's value is checked to fit an int.
            i = range(field).checkValidIntValue(getLong(field), field);
        }
        return i;
    }

    @Override
    public final long getLong(TemporalField field)
    {
        if (field == ChronoField.ERA) {
            return ((IndexedEra)this).value;
        }
        if(!(field instanceof ChronoField))
        {
            return field.getFrom(this);
        }
        // Reached only for ChronoFields other than ERA, for example DAY_OF_MONTH.
        throw new UnsupportedTemporalTypeException(androidx.activity.f_2.k("Unsupported field: ", field));

    }

    @Override
    public final boolean isSupported(TemporalField field)
    {
        boolean flag = true;
        if ((field instanceof ChronoField)) {
            if (field != ChronoField.ERA) {
                flag = false;
            }
        } else if (field == null || !field.isSupportedBy(this)) {
            flag = false;
        }
        return flag;
    }

    @Override
    public final Object query(TemporalQuery query)
    {
        if (query == ActionLogger.PRECISION) {
            return ChronoUnit.ERAS;
        }
        if (query == ActionLogger.CHRONO || query == ActionLogger.ZONE || query == ActionLogger.ZONE_ID || query == ActionLogger.OFFSET || query == ActionLogger.LOCAL_DATE || query == ActionLogger.LOCAL_TIME) {
            return null;
        }
        return query.queryFrom(this);
    }
}
