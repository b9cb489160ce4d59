/*
 * Singleton chronology for the ROC calendar. It builds RocDate objects over ISO dates from ROC
 * fields, epoch days or other temporals, maps era values through MinguoEra, and hands field
 * resolution to RocResolver. For year-based fields it shifts the ISO ranges by the 1911-year
 * offset.
 */
package roc;

import java.io.Serializable;

import app.time.LocalDate;
import app.time.ResolverStyle;
import app.time.TimeSource2;
import org.threeten.bp.chrono.MinguoEra;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.ValueRange;

public final class RocChronology extends BaseChronology implements Serializable {

	public static final RocChronology INSTANCE = new RocChronology();

	/**
	 * Deserialized copies are replaced by the shared INSTANCE.
	 */
	private Object readResolve() {
		return INSTANCE;
	}

	@Override
	public final ChronoLocalDate date(int rocYear, int month, int day) {
		// ROC year 113 maps to ISO 2024, and ROC year 0 maps to ISO 1911.
		return new RocDate(LocalDate.of(rocYear + 1911, month, day));
	}

	@Override
	public final ChronoLocalDate dateFrom(TemporalAccessor temporal) {
		// An existing RocDate is returned as it is; any other temporal is read as an ISO date
		// first.
		return (temporal instanceof RocDate) ? (RocDate) temporal : new RocDate(LocalDate.from(temporal));
	}

	@Override
	public final ChronoLocalDate dateEpochDay(long epochDay) {
		return new RocDate(LocalDate.ofEpochDay(epochDay));
	}

	@Override
	public final Era eraOf(int eraValue) {
		return MinguoEra.of(eraValue);
	}

	@Override
	public final String getId() {
		return "roc";
	}

	@Override
	public final String getDisplayName() {
		return "Minguo";
	}

	@Override
	public final ChronoLocalDateTime localDateTime(TemporalAccessor temporal) {
		return super.localDateTime(temporal);
	}

	@Override
	public final ChronoZonedDateTime resolveDate(ResolverStyle resolverStyle, TimeSource2 fieldValues) {
		return RocResolver.resolve(this, resolverStyle, fieldValues);
	}

	@Override
	public final ChronoZonedDateTime zonedDateTime(TemporalAccessor temporal) {
		return super.zonedDateTime(temporal);
	}

	public final ValueRange rangeOf(ChronoField field) {
		switch (field) {
			case PROLEPTIC_MONTH: {
				ValueRange range = ChronoField.PROLEPTIC_MONTH.range();
				// 22932 is 1911 × 12, so both ISO values drop by the number of months in 1911
				// years.
				return ValueRange.d(range.a - 22932L, range.d - 22932L);
			}
			case YEAR_OF_ERA: {
				ValueRange range = ChronoField.YEAR.range();
				// The second value applies RocDate's pre-era rule, 1 - rocYear, to range.a after
				// converting it to a ROC year.
				return ValueRange.f(range.d - 1911L, -range.a + 1 + 1911L);
			}
			case YEAR: {
				ValueRange range = ChronoField.YEAR.range();
				return ValueRange.d(range.a - 1911L, range.d - 1911L);
			}
		}
		return field.range();
	}

}
