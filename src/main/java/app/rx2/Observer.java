package app.rx2;

/**
 * Receives push-based notifications: the subscription, the items, and then an error or completion.
 */
public interface Observer {

	public void onSubscribe(SubscriptionHandle d);

	public void onNext(Object t);

	/**
	 * Terminal: after onError or onComplete no further notifications arrive.
	 */
	public void onError(Throwable e);
	public void onComplete();
}
