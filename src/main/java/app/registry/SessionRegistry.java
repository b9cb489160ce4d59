/*
 * Holds six shared dependencies of the spam-report code as public final fields, each set once in
 * the constructor and never changed afterwards. SpamReportViewModel reads configFetcher from it
 * lazily as its spam_inform sender. The other fields are handed out exactly as they were given.
 */
package app.registry;

import app.interceptor.HeaderInterceptor;
import app.phone.PhoneNumberFormatter;
import app.sybelix.DelegatingDatabase;

import config.fetch.ConfigFetcher;

import io.reactivex.Scheduler;

import usecase.ProtectorSpamValidateNumberUseCase;

/**
 * What the spam-report code works with besides its own view model: the spam_inform sender, the
 * phone formatter and validator, the phonebook database, the date-time helper and context, and
 * the IO scheduler.
 */
public final class SessionRegistry {
    public final ConfigFetcher configFetcher;
    public final PhoneNumberFormatter phoneFormatter;
    public final ProtectorSpamValidateNumberUseCase validateNumberUseCase;
    public final DelegatingDatabase database;
    public final HeaderInterceptor headerInterceptor;
    public final Scheduler ioScheduler;

    /**
     * No argument is checked here, so a null passes straight into its field and only fails where
     * it is later used.
     */
    public SessionRegistry(ConfigFetcher configFetcher, PhoneNumberFormatter phoneFormatter, ProtectorSpamValidateNumberUseCase validateNumberUseCase, DelegatingDatabase database, HeaderInterceptor headerInterceptor, Scheduler ioScheduler) {
        this.configFetcher = configFetcher;
        this.phoneFormatter = phoneFormatter;
        this.validateNumberUseCase = validateNumberUseCase;
        this.database = database;
        this.headerInterceptor = headerInterceptor;
        this.ioScheduler = ioScheduler;
    }
}
