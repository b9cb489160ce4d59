package app.spam.check

/** The number given for a report is not a valid phone number. */
object WrongNumber : SpamEvent()
