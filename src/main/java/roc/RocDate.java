/*
 * Represents a Minguo (ROC) date by wrapping an ISO LocalDate and shifting the year by 1911, so
 * ISO 2024 is ROC 113 and ISO 1911 is ROC 0. Arithmetic and most fields pass straight to isoDate,
 * and the results are rewrapped through withDate. Only PROLEPTIC_MONTH, YEAR_OF_ERA, YEAR and ERA
 * are recomputed here, and their ranges come from RocChronology.INSTANCE.
 */
package roc;

import app.masking.SensitiveDataMasker;
import app.time.LocalDate;
import app.time.LocalTime;
import app.time.Period;
import org.threeten.bp.chrono.MinguoEra;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

public final class RocDate extends ChronoDateImpl {

	/**
	 * equals, hashCode and toEpochDay depend on this field alone.
	 */
	public final LocalDate isoDate;

	public RocDate(LocalDate date) {
		SensitiveDataMasker.requireNonNull(date, "date");
		isoDate = date;
	}

	/**
	 * Serialization writes a RocSerialForm tagged with byte 5 in place of this object.
	 */
	private Object writeReplace() {
		return new RocSerialForm((byte) 5, this);
	}

	@Override
	public final Temporal a(LocalDate date) {
		return (RocDate) with(date);
	}

	@Override
	public final Temporal b(long amountToAdd, ChronoUnit unit) {
		return (RocDate) super.plusAmount(amountToAdd, unit);
	}

	@Override
	public final Temporal d(long amountToAdd, TemporalUnit unit) {
		return (RocDate) plus(amountToAdd, unit);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof RocDate) {
			RocDate otherDate = (RocDate) obj;
			return this.isoDate.equals(otherDate.isoDate);
		}
		return false;
	}

	@Override
	public final ChronoLocalDateTime atTime(LocalTime localTime) {
		return new LocalDateTimeImpl(this, localTime);
	}

	@Override
	public final long getLong(TemporalField field) {
		if (field instanceof ChronoField) {
			switch ((ChronoField) field) {
				// ISO 2024-03 gives ROC year 113, so 113 × 12 + 2 = 1358.
				case PROLEPTIC_MONTH: return getRocYear() * 12L + isoDate.month - 1;
				case YEAR_OF_ERA: {
					int yoe = getRocYear();
					// Years before ROC 1 count backwards: ROC 0 (ISO 1911) is year-of-era 1, and
					// ROC -1 is year-of-era 2.
					return (yoe < 1 ? 1 - yoe : yoe);
				}
				case YEAR: return getRocYear();
				// ERA is 0 up to ROC year 0 and 1 from ROC year 1 onward.
				case ERA: return (getRocYear() < 1 ? 0 : 1);
			}
			return isoDate.getLong(field);
		}
		return field.getFrom(this);
	}

	@Override
	public final int hashCode() {
		// equals compares isoDate only, so hashing isoDate together with a constant string keeps
		// hashCode consistent with equals.
		return RocChronology.INSTANCE.getDisplayName().hashCode() ^ isoDate.hashCode();
	}

	@Override
	public final BaseChronology getChronology() {
		return RocChronology.INSTANCE;
	}

	@Override
	public final Era getEra() {
		return (MinguoEra) getChronology().eraOf(get(ChronoField.ERA));
	}

	@Override
	public final ChronoLocalDate plusAmount(long amountToAdd, ChronoUnit unit) {
		return (RocDate) super.plusAmount(amountToAdd, unit);
	}

	@Override
	public final ChronoLocalDate plusChecked(long amountToAdd, TemporalUnit unit) {
		return (RocDate) plus(amountToAdd, unit);
	}

	@Override
	public final ChronoLocalDate plusPeriod(Period periodToAdd) {
		return (RocDate) super.plusPeriod(periodToAdd);
	}

	@Override
	public final long toEpochDay() {
		return isoDate.toEpochDay();
	}

	@Override
	public final ChronoLocalDate withField(long newValue, TemporalField field) {
		return f(newValue, field);
	}

	@Override
	public final ChronoDateImpl plusYears(long yearsToAdd) {
		return withDate(this.isoDate.plusYears(yearsToAdd));
	}

	@Override
	public final ChronoDateImpl plusMonths(long monthsToAdd) {
		return withDate(this.isoDate.plusMonths(monthsToAdd));
	}

	@Override
	public final ChronoDateImpl plusDays(long daysToAdd) {
		return withDate(this.isoDate.plusDays(daysToAdd));
	}

	public final int getRocYear() {
		return isoDate.year - 1911;
	}

	@Override
	public final RocDate f(long newValue, TemporalField field) {
		if (field instanceof ChronoField) {
			ChronoField f = (ChronoField) field;
			// Setting a field to its current value returns this with no further work.
			if (getLong(f) == newValue) {
				return this;
			}
			switch (f) {
				case PROLEPTIC_MONTH: {
					RocChronology.INSTANCE.rangeOf(f).b(newValue, f);
					// Moves by the difference in proleptic months; going from 1358 to 1360 adds
					// two ISO months.
					return withDate(isoDate.plusMonths(newValue - (getRocYear() * 12L + isoDate.month - 1)));
				}
				case YEAR_OF_ERA:
				case YEAR:
				case ERA: {
					int nvalue = RocChronology.INSTANCE.rangeOf(f).a(newValue, f);
					switch (f) {
						case YEAR_OF_ERA:
							// The ISO year depends on the current era: year-of-era 2 is ISO 1913
							// from ROC 1 onward, and ISO 1910 before it.
							return withDate(isoDate.withYear(getRocYear() >= 1 ? nvalue + 1911 : (1 - nvalue) + 1911));
						case YEAR:
							return withDate(isoDate.withYear(nvalue + 1911));
						case ERA:
							// ERA mirrors the year across ROC 1 and keeps the year-of-era: ROC 113
							// (ISO 2024) becomes ROC -112 (ISO 1799).
							return withDate(isoDate.withYear((1 - getRocYear()) + 1911));
					}
				}
			}
			// Other ChronoFields are set on the ISO date and rewrapped.
			return this.withDate(isoDate.f(newValue, field));
		}
		return (RocDate) field.adjustInto(this, newValue);
	}

	@Override
	public final ValueRange range(TemporalField field) {
		if (field instanceof ChronoField) {
			if (isSupported(field)) {
				ChronoField f = (ChronoField) field;
				switch (f) {
					case DAY_OF_MONTH:
					case DAY_OF_YEAR:
					// These ranges depend on the actual length of the month and year, so the ISO
					// date supplies them.
					case ALIGNED_WEEK_OF_MONTH: return isoDate.range(field);
					case YEAR_OF_ERA: {
						ValueRange range = ChronoField.YEAR.range();
						// Year-of-era starts at 1, and its upper limit depends on whether this
						// date falls before ROC 1.
						return ValueRange.d(1, (getRocYear() <= 0 ? -range.a + 1L + 1911L : range.d - 1911L));
					}
				}
				return RocChronology.INSTANCE.rangeOf(f);
			}
			throw new UnsupportedTemporalTypeException(androidx.activity.f_2.k("Unsupported field: ", field));
		}
		return field.rangeRefinedBy(this);
	}

	public final RocDate withDate(LocalDate date) {
		// Returns this when the date is unchanged, so adjustments that change nothing keep the
		// same object.
		return date.equals(isoDate) ? this : new RocDate(date);
	}

}
